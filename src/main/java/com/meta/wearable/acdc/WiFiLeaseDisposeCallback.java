/*
 * Reports the result of disposing a WiFi lease across Binder through four one-way calls. success
 * carries no data and failure carries an int and a string. successV2 and failureV2 each carry one
 * parcelable that may be null. Stub.asInterface returns the local implementation for an in-process
 * binder or wraps a remote one in Proxy. Each Proxy method writes the interface token and its
 * arguments and sends a fixed code: 2 for success, 3 for failure, 4 for successV2 and 5 for
 * failureV2. Stub.onTransact checks the token and reads the arguments back in the same order
 * before calling the matching method.
 */
package com.meta.wearable.acdc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface WiFiLeaseDisposeCallback extends IInterface {
  void failure(int errorCode, String message) throws RemoteException;

  void failureV2(WiFiLeaseDisposeResponseFailure response) throws RemoteException;

  void success() throws RemoteException;

  void successV2(WiFiLeaseDisposeResponseSuccess response) throws RemoteException;

  class _Parcel {
    private static <T> T readTypedObject(
        Parcel parcel,
        Parcelable.Creator<T> c) {
      // 0 marks a null written by writeTypedObject; any other value means the parcelable's
      // contents follow for CREATOR to rebuild.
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

  abstract class Stub extends Binder implements WiFiLeaseDisposeCallback {
    public Stub() {
      this.attachInterface(this, "com.meta.wearable.acdc.WiFiLeaseDisposeCallback");
    }

    public static WiFiLeaseDisposeCallback asInterface(IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface("com.meta.wearable.acdc.WiFiLeaseDisposeCallback");
      // A binder from this process that registered this descriptor is used directly, so calls skip
      // parceling entirely.
      if (((iin != null) && (iin instanceof WiFiLeaseDisposeCallback))) {
        return ((WiFiLeaseDisposeCallback) iin);
      }
      return new Proxy(obj);
    }

    @Override 
    public IBinder asBinder() {
      return this;
    }

    @Override 
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      java.lang.String descriptor = "com.meta.wearable.acdc.WiFiLeaseDisposeCallback";
      // The token check covers user codes 1 to 16777215, which includes all four callback codes.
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
          // success takes no arguments, so nothing beyond the token is read.
          success();
          break;
        }
        case 3: {
          int _arg0;
          // The int must be read before the string because Proxy.failure writes errorCode first
          // and message second; changing the order on either side misreads the parcel.
          _arg0 = data.readInt();
          String _arg1;
          _arg1 = data.readString();
          failure(_arg0, _arg1);
          break;
        }
        case 4: {
          successV2(_Parcel.<WiFiLeaseDisposeResponseSuccess>readTypedObject(data, WiFiLeaseDisposeResponseSuccess.CREATOR));
          break;
        }
        case 5: {
          // failureV2 uses code 5 here, while WiFiLeaseResponseCallback sends its failureV2 under
          // code 4, so codes must not be copied between the two interfaces.
          failureV2(_Parcel.<WiFiLeaseDisposeResponseFailure>readTypedObject(data, WiFiLeaseDisposeResponseFailure.CREATOR));
          break;
        }
        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
      // Returning true tells the Binder runtime the call was handled; no reply is written because
      // every call here is one-way.
      return true;
    }

    private static class Proxy implements WiFiLeaseDisposeCallback {
      private IBinder mRemote;

      Proxy(IBinder remote) {
        mRemote = remote;
      }

      @Override 
      public IBinder asBinder() {
        return mRemote;
      }

      @Override 
      public void failure(int errorCode, String message) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.meta.wearable.acdc.WiFiLeaseDisposeCallback");
          data.writeInt(errorCode);
          // writeString accepts null, and the receiver's readString then yields null for message.
          data.writeString(message);
          mRemote.transact(3, data, null, FLAG_ONEWAY);
        } finally {
          data.recycle();
        }
      }

      @Override 
      public void failureV2(WiFiLeaseDisposeResponseFailure response) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.meta.wearable.acdc.WiFiLeaseDisposeCallback");
          _Parcel.writeTypedObject(data, response, 0);
          mRemote.transact(5, data, null, FLAG_ONEWAY);
        } finally {
          data.recycle();
        }
      }

      @Override 
      public void success() throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.meta.wearable.acdc.WiFiLeaseDisposeCallback");
          // The parcel holds only the token, which matches the argument-free read that onTransact
          // does for code 2.
          mRemote.transact(2, data, null, FLAG_ONEWAY);
        } finally {
          data.recycle();
        }
      }

      @Override 
      public void successV2(WiFiLeaseDisposeResponseSuccess response) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.meta.wearable.acdc.WiFiLeaseDisposeCallback");
          _Parcel.writeTypedObject(data, response, 0);
          mRemote.transact(4, data, null, FLAG_ONEWAY);
        } finally {
          // Recycled in finally so the parcel goes back to the pool whether or not transact
          // throws.
          data.recycle();
        }
      }
    }
  }
}
