/*
 * Defines the one-way Binder callback through which a logs request ends, with either a success or
 * a failure result object. The sending side holds a Proxy, which packs the interface token and an
 * optional result into a Parcel and fires it without waiting. The receiving Stub checks the token,
 * rebuilds the object with its CREATOR and calls the matching abstract method. The codes 2 and 3
 * and the write order are shared by both sides and must stay in step.
 */
package com.meta.wearable.acdc.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Request Logs Callback
 */
public interface ACDCLogsCallback extends IInterface {

    public static abstract class Stub extends Binder implements ACDCLogsCallback {

        /**
         * Returns null for a null binder, the same-process object when queryLocalInterface yields
         * one of this type, and otherwise a Proxy that forwards each call over the binder.
         */
        public static ACDCLogsCallback asInterface(IBinder binder) {
            IInterface localInterface;
            if (binder == null) {
                return null;
            }
            if ((localInterface = binder.queryLocalInterface("com.meta.wearable.acdc.sdk.ACDCLogsCallback")) == null || !(localInterface instanceof ACDCLogsCallback)) {
                return new Proxy(binder);
            }
            return (ACDCLogsCallback) localInterface;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) 
                throws RemoteException {

            // Only user transaction codes carry the interface token
            if (code > 0 && code <= 16777215) {
                data.enforceInterface("com.meta.wearable.acdc.sdk.ACDCLogsCallback");
            }
            // Interface descriptor query
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString("com.meta.wearable.acdc.sdk.ACDCLogsCallback");
                return true;
            }
            // Codes 2 and 3 match what Proxy sends for success and failure. Neither writes to
            // reply, because these calls arrive one-way. Any other code goes to Binder's default
            // handling.
            switch (code) {
                case 2:
                    success(_Parcel.readTypedObject(data, ACDCLogsResponseSuccess.CREATOR));
                    return true;
                case 3:
                    failure(_Parcel.readTypedObject(data, ACDCLogsResponseFailure.CREATOR));
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Wraps the remote binder. Each method obtains one Parcel and recycles it in finally, so
         * the Parcel goes back to the pool even when transact throws.
         */
        private static class Proxy implements ACDCLogsCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public void success(ACDCLogsResponseSuccess response) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.meta.wearable.acdc.sdk.ACDCLogsCallback");
                    _Parcel.writeTypedObject(data, response, 0);
                    // FLAG_ONEWAY with a null reply returns once the data is queued, so an
                    // exception raised in the receiver never reaches this caller.
                    this.mRemote.transact(2, data, null, FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            public void failure(ACDCLogsResponseFailure response) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.meta.wearable.acdc.sdk.ACDCLogsCallback");
                    _Parcel.writeTypedObject(data, response, 0);
                    this.mRemote.transact(3, data, null, FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }

    }

    void success(ACDCLogsResponseSuccess response) throws RemoteException;

    void failure(ACDCLogsResponseFailure response) throws RemoteException;

    /**
     * Puts a presence int ahead of each object's body: a null response is sent as just 0. On
     * reading, any non-zero marker makes the CREATOR rebuild the object, so writing null here
     * yields a null argument in success or failure on the other side.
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
