/*
 * Defines the one-way Binder callback that reports how an unregistration ended. It has an older
 * form, with no arguments on success and an error int plus a message on failure, and a V2 form
 * carrying parcelable result objects. The sender's Proxy writes the interface token and arguments
 * and fires codes 2 to 5 without waiting. The receiving Stub checks the token, reads the values in
 * the same order and calls the matching abstract method, so codes and field order must agree on
 * both ends.
 */
package com.meta.wearable.acdc.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ACDCUnregistrationCallback extends IInterface {

    public static abstract class Stub extends Binder implements ACDCUnregistrationCallback {

        /**
         * Yields null for a null binder and the local object when queryLocalInterface finds one of
         * this type. Any other binder is wrapped in a Proxy whose calls go across processes.
         */
        public static ACDCUnregistrationCallback asInterface(IBinder binder) {
            IInterface localInterface;
            if (binder == null) {
                return null;
            }
            if ((localInterface = binder.queryLocalInterface("com.meta.wearable.acdc.sdk.ACDCUnregistrationCallback")) == null || !(localInterface instanceof ACDCUnregistrationCallback)) {
                return new Proxy(binder);
            }
            return (ACDCUnregistrationCallback) localInterface;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) 
                throws RemoteException {

            // Only user transaction codes carry the interface token
            if (code > 0 && code <= 16777215) {
                data.enforceInterface("com.meta.wearable.acdc.sdk.ACDCUnregistrationCallback");
            }
            // Interface descriptor query
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString("com.meta.wearable.acdc.sdk.ACDCUnregistrationCallback");
                return true;
            }
            // Code 3 reads the int before the string, the order Proxy.failure writes them, so
            // reordering either side corrupts the message. Codes 4 and 5 rebuild result objects
            // via their CREATOR, with a 0 marker giving null. No reply is written, as all calls
            // arrive one-way.
            switch (code) {
                case 2:
                    success();
                    return true;
                case 3:
                    failure(data.readInt(), data.readString());
                    return true;
                case 4:
                    successV2(_Parcel.readTypedObject(data, ACDCUnregistrationResponseSuccess.CREATOR));
                    return true;
                case 5:
                    failureV2(_Parcel.readTypedObject(data, ACDCUnregistrationResponseFailure.CREATOR));
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Wraps the remote binder and sends each call with FLAG_ONEWAY and a null reply, so the
         * caller neither waits for nor sees exceptions from the receiver.
         */
        private static class Proxy implements ACDCUnregistrationCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public void success() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.meta.wearable.acdc.sdk.ACDCUnregistrationCallback");
                    // Code 2 carries only the interface token, as success has no arguments.
                    this.mRemote.transact(2, data, null, FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            public void failure(int error, String message) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.meta.wearable.acdc.sdk.ACDCUnregistrationCallback");
                    // Error first, then message, mirroring the Stub's read order for code 3.
                    data.writeInt(error);
                    data.writeString(message);
                    this.mRemote.transact(3, data, null, FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            public void successV2(ACDCUnregistrationResponseSuccess response) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.meta.wearable.acdc.sdk.ACDCUnregistrationCallback");
                    // A null response is written as a lone 0, reaching the receiver's successV2 as
                    // null.
                    _Parcel.writeTypedObject(data, response, 0);
                    this.mRemote.transact(4, data, null, FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            public void failureV2(ACDCUnregistrationResponseFailure response) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.meta.wearable.acdc.sdk.ACDCUnregistrationCallback");
                    _Parcel.writeTypedObject(data, response, 0);
                    this.mRemote.transact(5, data, null, FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }

    }

    void success() throws RemoteException;

    void failure(int error, String message) throws RemoteException;

    void successV2(ACDCUnregistrationResponseSuccess response) throws RemoteException;

    void failureV2(ACDCUnregistrationResponseFailure response) throws RemoteException;

    /**
     * Prefixes each object with 1, or writes just 0 for null. The reader treats any non-zero int
     * as present and lets CREATOR consume the body, so a 0 marker yields null without reading
     * further.
     */
    static class _Parcel {
        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T parcelable, int flags) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
                return;
            }
            parcel.writeInt(0);
        }

        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }
    }
}
