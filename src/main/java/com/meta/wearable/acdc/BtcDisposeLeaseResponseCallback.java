/*
 * Sends the outcome of disposing a BTC lease across Binder as one of two one-way calls, success or
 * failure, each carrying one parcelable result that may be null. A caller turns an IBinder into
 * this interface through Stub.asInterface, which returns the in-process object when there is one
 * and a Proxy otherwise. Proxy writes the interface token and the result into a Parcel and sends
 * it under a fixed code. Stub.onTransact checks the token, rebuilds the result with its CREATOR
 * and calls the implementation. Both sides must agree on the codes: 2 for success and 3 for
 * failure.
 */
package com.meta.wearable.acdc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface BtcDisposeLeaseResponseCallback extends IInterface {
  void failure(BtcDisposeLeaseResponseFailure response) throws RemoteException;

  void success(BtcDisposeLeaseResponseSuccess response) throws RemoteException;

  class _Parcel {
    private static <T> T readTypedObject(
        Parcel parcel,
        Parcelable.Creator<T> c) {
      // A leading int of 0 means the sender wrote null, so nothing more is read and null is
      // returned; any other value means the object's contents follow.
      if ((0 != parcel.readInt())) {
        return c.createFromParcel(parcel);
      } else {
        return null;
      }
    }

    private static <T extends Parcelable> void writeTypedObject(
        Parcel parcel, T value,
        int parcelableFlags) {
      // Writes 1 and then the object, or just 0 for null; readTypedObject tests that int, so both
      // sides must keep this framing.
      if ((value != null)) {
        parcel.writeInt(1);
        value.writeToParcel(parcel, parcelableFlags);
      } else {
        parcel.writeInt(0);
      }
    }
  }

  abstract class Stub extends Binder implements BtcDisposeLeaseResponseCallback {
    public Stub() {
      // Registering the descriptor here is what lets asInterface find this object through
      // queryLocalInterface and skip parceling for callers in the same process.
      this.attachInterface(this, "com.meta.wearable.acdc.BtcDisposeLeaseResponseCallback");
    }

    public static BtcDisposeLeaseResponseCallback asInterface(IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface("com.meta.wearable.acdc.BtcDisposeLeaseResponseCallback");
      if (((iin != null) && (iin instanceof BtcDisposeLeaseResponseCallback))) {
        return ((BtcDisposeLeaseResponseCallback) iin);
      }
      return new Proxy(obj);
    }

    @Override 
    public IBinder asBinder() {
      return this;
    }

    @Override 
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      java.lang.String descriptor = "com.meta.wearable.acdc.BtcDisposeLeaseResponseCallback";
      // Only user codes 1 to 16777215 carry an interface token, so system codes above that range
      // skip this check.
      if (code > 0 && code <= 16777215) {
        data.enforceInterface(descriptor);
      }
      switch (code) {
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
          success(_Parcel.<BtcDisposeLeaseResponseSuccess>readTypedObject(data, BtcDisposeLeaseResponseSuccess.CREATOR));
          break;
        }
        case 3: {
          failure(_Parcel.<BtcDisposeLeaseResponseFailure>readTypedObject(data, BtcDisposeLeaseResponseFailure.CREATOR));
          break;
        }
        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
      return true;
    }

    private static class Proxy implements BtcDisposeLeaseResponseCallback {
      private IBinder mRemote;

      Proxy(IBinder remote) {
        mRemote = remote;
      }

      @Override 
      public IBinder asBinder() {
        return mRemote;
      }

      @Override 
      public void failure(BtcDisposeLeaseResponseFailure response) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.meta.wearable.acdc.BtcDisposeLeaseResponseCallback");
          _Parcel.writeTypedObject(data, response, 0);
          // FLAG_ONEWAY makes transact return without waiting for the receiver, so there is no
          // reply parcel and an exception thrown in the remote failure() never reaches this
          // caller.
          mRemote.transact(3, data, null, FLAG_ONEWAY);
        } finally {
          // Recycling in finally returns the parcel to the pool even when transact throws.
          data.recycle();
        }
      }

      @Override 
      public void success(BtcDisposeLeaseResponseSuccess response) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.meta.wearable.acdc.BtcDisposeLeaseResponseCallback");
          _Parcel.writeTypedObject(data, response, 0);
          mRemote.transact(2, data, null, FLAG_ONEWAY);
        } finally {
          data.recycle();
        }
      }
    }
  }
}
