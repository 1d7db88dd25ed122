/*
 * Defines the one-way Binder callback that reports how a registration ended. It has an older form,
 * with no arguments on success and an error int plus a message on failure, and a V2 form carrying
 * parcelable result objects. A Proxy on the sending side writes the interface token and arguments
 * and fires codes 2 to 5 without waiting for a reply. The receiving Stub checks the token, reads
 * the arguments in the same order and calls the matching abstract method, so codes, field order
 * and presence markers must match on both sides.
 */
package com.meta.wearable.acdc.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Service registration callback
 */
public interface ACDCRegistrationCallback extends IInterface {

    public static abstract class Stub extends Binder implements ACDCRegistrationCallback {

        /**
         * Yields null for a null binder and the local object when queryLocalInterface finds one of
         * this type. Any other binder is wrapped in a Proxy whose calls cross the process
         * boundary.
         */
        public static ACDCRegistrationCallback asInterface(IBinder binder) {
            IInterface localInterface;
            if (binder == null) {
                return null;
            }
            if ((localInterface = binder.queryLocalInterface("com.meta.wearable.acdc.sdk.ACDCRegistrationCallback")) == null || !(localInterface instanceof ACDCRegistrationCallback)) {
                return new Proxy(binder);
            }
            return (ACDCRegistrationCallback) localInterface;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) 
                throws RemoteException {

            // Only user transaction codes carry the interface token
            if (code > 0 && code <= 16777215) {
                data.enforceInterface("com.meta.wearable.acdc.sdk.ACDCRegistrationCallback");
            }
            // Interface descriptor query
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString("com.meta.wearable.acdc.sdk.ACDCRegistrationCallback");
                return true;
            }
            // Code 3 reads the int before the string because Proxy.failure writes them in that
            // order; swapping either side would misread the parcel. Codes 4 and 5 use the presence
            // marker, so a null response object arrives as null. No case writes a reply, as every
            // call here is one-way.
            switch (code) {
                case 2:
                    success();
                    return true;
                case 3:
                    failure(data.readInt(), data.readString());
                    return true;
                case 4:
                    successV2(_Parcel.readTypedObject(data, ACDCRegistrationResponseSuccess.CREATOR));
                    return true;
                case 5:
                    failureV2(_Parcel.readTypedObject(data, ACDCRegistrationResponseFailure.CREATOR));
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Wraps the remote binder and sends every call with FLAG_ONEWAY and a null reply, so each
         * method returns without waiting for the receiver to run.
         */
        private static class Proxy implements ACDCRegistrationCallback {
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
                    data.writeInterfaceToken("com.meta.wearable.acdc.sdk.ACDCRegistrationCallback");
                    // Only the interface token is sent for code 2, since success takes no
                    // arguments.
                    this.mRemote.transact(2, data, null, FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            public void failure(int error, String message) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.meta.wearable.acdc.sdk.ACDCRegistrationCallback");
                    // The error code is written before the message, the order the Stub reads them
                    // for code 3.
                    data.writeInt(error);
                    data.writeString(message);
                    this.mRemote.transact(3, data, null, FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            public void successV2(ACDCRegistrationResponseSuccess response) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.meta.wearable.acdc.sdk.ACDCRegistrationCallback");
                    // A null response becomes a single 0 marker, and the receiver's successV2 gets
                    // null.
                    _Parcel.writeTypedObject(data, response, 0);
                    this.mRemote.transact(4, data, null, FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            public void failureV2(ACDCRegistrationResponseFailure response) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.meta.wearable.acdc.sdk.ACDCRegistrationCallback");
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

    void successV2(ACDCRegistrationResponseSuccess response) throws RemoteException;

    void failureV2(ACDCRegistrationResponseFailure response) throws RemoteException;

    /**
     * Writes 1 followed by the object, or 0 alone for null. On reading, any non-zero int means an
     * object follows and CREATOR builds it, so for example a leading 0 returns null without
     * touching the rest of the parcel.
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
