/*
 * Binder interface for registering and unregistering an app with a remote service. A client wraps
 * the service binder with Stub.asInterface and calls through Proxy, which writes the interface
 * token, the nullable request and the callback binder, then sends transaction 2 or 3 and waits for
 * the reply. The service subclasses Stub, whose onTransact reads those parcels in the same order
 * and calls the matching method. _Parcel holds the null-flag encoding that both sides share.
 */
package com.meta.wearable.acdc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * The companion app's ACDC service. Calls use flag 0, so they are synchronous: the caller blocks
 * until the service returns, and readException rethrows any exception the service reported. The
 * outcome itself arrives later through the one-way callback.
 */
public interface ACDCService extends IInterface {

  void registerLinkableApp(AppRegisterRequest request, AppRegistrationCallback callback) throws RemoteException;

  void unregisterApp(AppUnregisterRequest request, AppUnregistrationCallback callback) throws RemoteException;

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

  abstract class Stub extends Binder implements ACDCService {
    /**
     * Registering the descriptor lets queryLocalInterface find this object for callers in the same
     * process.
     */
    public Stub() {
      this.attachInterface(this, "com.meta.wearable.acdc.ACDCService");
    }

    public static ACDCService asInterface(IBinder obj) {
      // A null binder yields null rather than a proxy.
      if ((obj == null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface("com.meta.wearable.acdc.ACDCService");
      // A binder from the same process is returned as is, so local calls skip parceling.
      if (((iin != null) && (iin instanceof ACDCService))) {
        return ((ACDCService) iin);
      }
      return new Proxy(obj);
    }

    @Override 
    public IBinder asBinder() {
      return this;
    }

    @Override 
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      java.lang.String descriptor = "com.meta.wearable.acdc.ACDCService";
      // For call codes up to the highest user transaction, enforceInterface checks the token that
      // the Proxy writes first and throws SecurityException on a mismatch.
      if (code > 0 && code <= 16777215) {
        data.enforceInterface(descriptor);
      }
      switch (code) {
        // Answers the descriptor query before the call switch, since its code lies outside the
        // checked range.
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
          // Reads the typed request and then the callback binder, the order in which Proxy writes
          // them.
          registerLinkableApp(_Parcel.<AppRegisterRequest>readTypedObject(data, AppRegisterRequest.CREATOR), AppRegistrationCallback.Stub.asInterface(data.readStrongBinder()));
          // An empty exception header tells the Proxy's readException that the call succeeded.
          reply.writeNoException();
          break;
        }
        case 3: {
          unregisterApp(_Parcel.<AppUnregisterRequest>readTypedObject(data, AppUnregisterRequest.CREATOR), AppUnregistrationCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          break;
        }
        default: {
          // Unknown codes go to Binder's own handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
      return true;
    }

    private static class Proxy implements ACDCService {
      private IBinder mRemote;

      Proxy(IBinder remote) {
        mRemote = remote;
      }

      @Override 
      public IBinder asBinder() {
        return mRemote;
      }

      @Override 
      public void registerLinkableApp(AppRegisterRequest request, AppRegistrationCallback callback) throws RemoteException {
        // Both parcels come from the pool and go back in finally, even when transact or
        // readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.meta.wearable.acdc.ACDCService");
          _Parcel.writeTypedObject(data, request, 0);
          data.writeStrongInterface(callback);
          // Code 2 must match case 2 in onTransact, and flag 0 waits for the reply.
          mRemote.transact(2, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override 
      public void unregisterApp(AppUnregisterRequest request, AppUnregistrationCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.meta.wearable.acdc.ACDCService");
          _Parcel.writeTypedObject(data, request, 0);
          data.writeStrongInterface(callback);
          // Code 3 pairs with case 3 in onTransact.
          mRemote.transact(3, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
