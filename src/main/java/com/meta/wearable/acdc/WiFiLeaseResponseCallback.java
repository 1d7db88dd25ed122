/*
 * Carries the result of a WiFi lease request across Binder via three one-way calls. success
 * carries a WiFiLeaseResponse, failure carries an int and a string, and failureV2 carries a
 * WiFiLeaseResponseFailure; either parcelable may be null. Stub.asInterface gives callers the
 * in-process implementation or a Proxy around a remote binder. Proxy writes the token and the
 * arguments and sends code 2 for success, 3 for failure and 4 for failureV2. Stub.onTransact
 * checks the token, reads the arguments in the order they were written and dispatches on the same
 * code.
 */
package com.meta.wearable.acdc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface WiFiLeaseResponseCallback extends IInterface {
  void failure(int errorCode, String message) throws RemoteException;

  void failureV2(WiFiLeaseResponseFailure response) throws RemoteException;

  void success(WiFiLeaseResponse response) throws RemoteException;

  class _Parcel {
    private static <T> T readTypedObject(
        Parcel parcel,
        Parcelable.Creator<T> c) {
      // A leading 0 stands for a null the sender wrote, so null is returned without reading
      // further.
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

  abstract class Stub extends Binder implements WiFiLeaseResponseCallback {
    public Stub() {
      this.attachInterface(this, "com.meta.wearable.acdc.WiFiLeaseResponseCallback");
    }

    public static WiFiLeaseResponseCallback asInterface(IBinder obj) {
      // A null binder yields null rather than a Proxy, so callers must check the result.
      if ((obj == null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface("com.meta.wearable.acdc.WiFiLeaseResponseCallback");
      if (((iin != null) && (iin instanceof WiFiLeaseResponseCallback))) {
        return ((WiFiLeaseResponseCallback) iin);
      }
      return new Proxy(obj);
    }

    @Override 
    public IBinder asBinder() {
      return this;
    }

    @Override 
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      java.lang.String descriptor = "com.meta.wearable.acdc.WiFiLeaseResponseCallback";
      // Codes from 1 to 16777215 must start with this descriptor's token; higher system codes such
      // as INTERFACE_TRANSACTION carry none.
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
          success(_Parcel.<WiFiLeaseResponse>readTypedObject(data, WiFiLeaseResponse.CREATOR));
          break;
        }
        case 3: {
          int _arg0;
          // Reads errorCode and then message, mirroring Proxy.failure; a sender writing them in
          // another order would be misread.
          _arg0 = data.readInt();
          String _arg1;
          _arg1 = data.readString();
          failure(_arg0, _arg1);
          break;
        }
        case 4: {
          // Code 4 here is the code that successV2 uses in WiFiLeaseDisposeCallback, so the two
          // tables differ.
          failureV2(_Parcel.<WiFiLeaseResponseFailure>readTypedObject(data, WiFiLeaseResponseFailure.CREATOR));
          break;
        }
        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
      return true;
    }

    private static class Proxy implements WiFiLeaseResponseCallback {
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
          data.writeInterfaceToken("com.meta.wearable.acdc.WiFiLeaseResponseCallback");
          data.writeInt(errorCode);
          data.writeString(message);
          // With FLAG_ONEWAY, transact does not wait for failure() to run remotely, and the null
          // reply parcel is never filled.
          mRemote.transact(3, data, null, FLAG_ONEWAY);
        } finally {
          data.recycle();
        }
      }

      @Override 
      public void failureV2(WiFiLeaseResponseFailure response) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.meta.wearable.acdc.WiFiLeaseResponseCallback");
          _Parcel.writeTypedObject(data, response, 0);
          mRemote.transact(4, data, null, FLAG_ONEWAY);
        } finally {
          data.recycle();
        }
      }

      @Override 
      public void success(WiFiLeaseResponse response) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.meta.wearable.acdc.WiFiLeaseResponseCallback");
          _Parcel.writeTypedObject(data, response, 0);
          // For example, success(null) sends the token and an int 0, and the receiving success
          // gets null.
          mRemote.transact(2, data, null, FLAG_ONEWAY);
        } finally {
          data.recycle();
        }
      }
    }
  }
}
