/*
 * Defines the binder contract for reporting an unregistration result. Proxy turns each call into a
 * one-way transaction with code 2 to 5, and Stub.onTransact turns it back into a call on the
 * subclass. Arguments are read in the order they were written, and nullable objects travel behind
 * the one-int flag from _Parcel, so both sides must change together.
 */
package com.meta.wearable.acdc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Binder callback that reports the outcome of an app unregistration. Every call is sent one-way,
 * so the sender never waits for the handler.
 */
public interface AppUnregistrationCallback extends IInterface {

  /**
   * Transaction code 2 carries no arguments; only the interface token is sent.
   */
  void success() throws RemoteException;

  /**
   * Transaction code 3: the error int, then the message string, which may be null.
   */
  void failure(int error, String message) throws RemoteException;

  /**
   * Transaction code 4; a null response arrives as null.
   */
  void successV2(AppUnregistrationResponseSuccess response) throws RemoteException;

  /**
   * Transaction code 5, with the same null handling as successV2.
   */
  void failureV2(AppUnregistrationResponseFailure response) throws RemoteException;

  class _Parcel {
    /**
     * Reads the flag that writeTypedObject writes first. A 0 yields null; any other value means an
     * object follows.
     */
    private static <T> T readTypedObject(
        Parcel parcel,
        Parcelable.Creator<T> c) {
      if ((0 != parcel.readInt())) {
        return c.createFromParcel(parcel);
      } else {
        return null;
      }
    }

    /**
     * Writes 1 and then the object, or only 0 for null. This lets the reader rebuild a null
     * argument.
     */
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

  abstract class Stub extends Binder implements AppUnregistrationCallback {
    public Stub() {
      // Lets queryLocalInterface return this object to callers in the same process.
      this.attachInterface(this, "com.meta.wearable.acdc.AppUnregistrationCallback");
    }

    public static AppUnregistrationCallback asInterface(IBinder obj) {
      if ((obj == null)) {
        // No binder means no callback: null is returned instead of a Proxy.
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface("com.meta.wearable.acdc.AppUnregistrationCallback");
      // A binder from the same process is returned as is, so local calls skip parceling.
      if (((iin != null) && (iin instanceof AppUnregistrationCallback))) {
        return ((AppUnregistrationCallback) iin);
      }
      // Any binder not resolved locally is wrapped, and its calls are parceled.
      return new Proxy(obj);
    }

    @Override 
    public IBinder asBinder() {
      return this;
    }

    @Override 
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      java.lang.String descriptor = "com.meta.wearable.acdc.AppUnregistrationCallback";
      // The token is enforced only for the call-code range 1 to 16777215, and a wrong token makes
      // enforceInterface throw SecurityException. System codes skip the check.
      if (code > 0 && code <= 16777215) {
        data.enforceInterface(descriptor);
      }
      switch (code) {
        case INTERFACE_TRANSACTION: {
          // Replies to a descriptor query.
          reply.writeString(descriptor);
          return true;
        }
        default: {
          break;
        }
      }
      switch (code) {
        case 2: {
          // Nothing past the token is read for code 2.
          success();
          break;
        }
        case 3: {
          failure(data.readInt(), data.readString());
          break;
        }
        case 4: {
          successV2(_Parcel.<AppUnregistrationResponseSuccess>readTypedObject(data, AppUnregistrationResponseSuccess.CREATOR));
          break;
        }
        case 5: {
          failureV2(_Parcel.<AppUnregistrationResponseFailure>readTypedObject(data, AppUnregistrationResponseFailure.CREATOR));
          break;
        }
        default: {
          // Unlisted codes are left to Binder, which returns false for codes it does not handle.
          return super.onTransact(code, data, reply, flags);
        }
      }
      // Marks the call as handled; the reply stays empty for codes 2 to 5.
      return true;
    }

    private static class Proxy implements AppUnregistrationCallback {
      private IBinder mRemote;

      Proxy(IBinder remote) {
        mRemote = remote;
      }

      @Override 
      public IBinder asBinder() {
        // asBinder exposes the remote binder, not the wrapper.
        return mRemote;
      }

      @Override 
      public void success() throws RemoteException {
        // The Parcel comes from a pool and is given back in finally, whether or not transact
        // throws.
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.meta.wearable.acdc.AppUnregistrationCallback");
          // The call is one-way with no reply Parcel, so success returns once the transaction is
          // sent.
          mRemote.transact(2, data, null, FLAG_ONEWAY);
        } finally {
          data.recycle();
        }
      }

      @Override 
      public void failure(int error, String message) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.meta.wearable.acdc.AppUnregistrationCallback");
          data.writeInt(error);
          data.writeString(message);
          mRemote.transact(3, data, null, FLAG_ONEWAY);
        } finally {
          data.recycle();
        }
      }

      @Override 
      public void successV2(AppUnregistrationResponseSuccess response) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.meta.wearable.acdc.AppUnregistrationCallback");
          _Parcel.writeTypedObject(data, response, 0);
          mRemote.transact(4, data, null, FLAG_ONEWAY);
        } finally {
          data.recycle();
        }
      }

      @Override 
      public void failureV2(AppUnregistrationResponseFailure response) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.meta.wearable.acdc.AppUnregistrationCallback");
          _Parcel.writeTypedObject(data, response, 0);
          mRemote.transact(5, data, null, FLAG_ONEWAY);
        } finally {
          data.recycle();
        }
      }
    }
  }
}
