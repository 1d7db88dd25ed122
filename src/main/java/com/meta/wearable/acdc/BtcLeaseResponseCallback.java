/*
 * Delivers the result of a BTC lease request across Binder as a one-way success or failure call,
 * each carrying one parcelable that may be null. Stub.asInterface returns the in-process
 * implementation directly or wraps a remote binder in Proxy. Proxy methods write the interface
 * token and the result, then send code 2 for success or 3 for failure. Stub.onTransact verifies
 * the token, rebuilds the result with its CREATOR and dispatches on the same code.
 */
package com.meta.wearable.acdc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface BtcLeaseResponseCallback extends IInterface {
  void failure(BtcLeaseResponseFailure response) throws RemoteException;

  void success(BtcLeaseResponseSuccess response) throws RemoteException;

  class _Parcel {
    private static <T> T readTypedObject(
        Parcel parcel,
        Parcelable.Creator<T> c) {
      // 0 marks a null written by writeTypedObject; otherwise CREATOR reads the object's contents
      // from the current position.
      if ((0 != parcel.readInt())) {
        return c.createFromParcel(parcel);
      } else {
        return null;
      }
    }

    private static <T extends Parcelable> void writeTypedObject(
        Parcel parcel, T value,
        int parcelableFlags) {
      if ((value != null)) {
        parcel.writeInt(1);
        value.writeToParcel(parcel, parcelableFlags);
      } else {
        parcel.writeInt(0);
      }
    }
  }

  abstract class Stub extends Binder implements BtcLeaseResponseCallback {
    public Stub() {
      this.attachInterface(this, "com.meta.wearable.acdc.BtcLeaseResponseCallback");
    }

    public static BtcLeaseResponseCallback asInterface(IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface("com.meta.wearable.acdc.BtcLeaseResponseCallback");
      // queryLocalInterface returns non-null only for a binder in this process whose Stub
      // registered this descriptor; the instanceof check guards the cast.
      if (((iin != null) && (iin instanceof BtcLeaseResponseCallback))) {
        return ((BtcLeaseResponseCallback) iin);
      }
      return new Proxy(obj);
    }

    @Override 
    public IBinder asBinder() {
      return this;
    }

    @Override 
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      java.lang.String descriptor = "com.meta.wearable.acdc.BtcLeaseResponseCallback";
      if (code > 0 && code <= 16777215) {
        data.enforceInterface(descriptor);
      }
      switch (code) {
        // INTERFACE_TRANSACTION lies above the user code range, so it is answered with the
        // descriptor without the token check above.
        case INTERFACE_TRANSACTION: {
          reply.writeString(descriptor);
          return true;
        }
        default: {
          break;
        }
      }
      switch (code) {
        case 2: {
          // For example, Proxy.success(null) arrives as the token followed by an int 0, so success
          // receives null, and implementations must accept that.
          success(_Parcel.<BtcLeaseResponseSuccess>readTypedObject(data, BtcLeaseResponseSuccess.CREATOR));
          break;
        }
        case 3: {
          failure(_Parcel.<BtcLeaseResponseFailure>readTypedObject(data, BtcLeaseResponseFailure.CREATOR));
          break;
        }
        // Unknown codes go to Binder's own onTransact, and its return value tells the sender
        // whether the code was handled.
        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
      return true;
    }

    private static class Proxy implements BtcLeaseResponseCallback {
      private IBinder mRemote;

      Proxy(IBinder remote) {
        mRemote = remote;
      }

      @Override 
      public IBinder asBinder() {
        return mRemote;
      }

      @Override 
      public void failure(BtcLeaseResponseFailure response) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.meta.wearable.acdc.BtcLeaseResponseCallback");
          _Parcel.writeTypedObject(data, response, 0);
          // One-way send: transact returns once the parcel is queued, and the remote failure()
          // runs asynchronously in the receiving process.
          mRemote.transact(3, data, null, FLAG_ONEWAY);
        } finally {
          data.recycle();
        }
      }

      @Override 
      public void success(BtcLeaseResponseSuccess response) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.meta.wearable.acdc.BtcLeaseResponseCallback");
          _Parcel.writeTypedObject(data, response, 0);
          mRemote.transact(2, data, null, FLAG_ONEWAY);
        } finally {
          // Recycled in finally so the pooled parcel is released even if transact throws.
          data.recycle();
        }
      }
    }
  }
}
