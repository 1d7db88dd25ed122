/*
 * Defines a Binder callback that reports the outcome of a force-drop-link request as either a
 * success object or a failure object. A caller in another process holds a Proxy. The Proxy packs
 * the interface token and the result object into a Parcel and sends it one-way, under code 2 for
 * success or code 3 for failure. The receiving Stub checks the token, unpacks the object and calls
 * the matching abstract method. Both sides go through _Parcel, so a null result travels as a 0
 * marker and arrives as null.
 */
package com.meta.wearable.acdc.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ForceDropLinkCallback extends IInterface {

    void failure(ForceDropLinkResponseFailure forceDropLinkResponseFailure);

    void success(ForceDropLinkResponseSuccess forceDropLinkResponseSuccess) throws RemoteException;

    class _Parcel {
        /**
         * Writes a presence marker before the object: 1 followed by the object's own fields, or
         * only 0 for null. readTypedObject reads the same marker first, so the two methods must
         * stay in step.
         */
        private static <T extends Parcelable> void writeTypedObject(
                Parcel parcel, T parcelable, int flags) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
                return;
            }
            parcel.writeInt(0);
        }

        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
            // Any nonzero marker means an object follows. A 0 marker gives null without reading
            // anything more.
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }
    }

    abstract class Stub extends Binder implements ForceDropLinkCallback {

        /**
         * When the binder lives in this process and implements the interface, this returns that
         * object itself, so calls skip marshalling. Otherwise it wraps the binder in a Proxy. A
         * null binder gives null.
         */
        public static ForceDropLinkCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.meta.wearable.acdc.sdk.ForceDropLinkCallback");
            if (localInterface == null || !(localInterface instanceof ForceDropLinkCallback)) {
                return new Proxy(binder);
            }
            return (ForceDropLinkCallback) localInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Binder reserves codes 1 through 16777215 for user calls. Only those calls must begin
            // with the interface token, which enforceInterface reads and checks before any payload
            // is read.
            if (code > 0 && code <= 16777215) {
                data.enforceInterface("com.meta.wearable.acdc.sdk.ForceDropLinkCallback");
            }
            switch (code) {
                // Answers with the descriptor string.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.meta.wearable.acdc.sdk.ForceDropLinkCallback");
                    return true;
                default:
                    switch (code) {
                        // Neither case writes to reply, which matches the one-way calls the Proxy
                        // makes.
                        case 2:
                            success(_Parcel.readTypedObject(data, ForceDropLinkResponseSuccess.CREATOR));
                            return true;
                        case 3:
                            failure(_Parcel.readTypedObject(data, ForceDropLinkResponseFailure.CREATOR));
                            return true;
                        default:
                            return super.onTransact(code, data, reply, flags);
                    }
            }
        }

        private static class Proxy implements ForceDropLinkCallback {

            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override // com.meta.wearable.acdc.sdk.ForceDropLinkCallback
            public void failure(ForceDropLinkResponseFailure forceDropLinkResponseFailure) {
                // failure declares no RemoteException, so the checked exception from transact goes
                // through rethrow, which throws it unchanged.
                try {
                    Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.meta.wearable.acdc.sdk.ForceDropLinkCallback");
                        _Parcel.writeTypedObject(data, forceDropLinkResponseFailure, 0);
                        // FLAG_ONEWAY: there is no reply parcel, and the call returns
                        // without waiting for the callee.
                        mRemote.transact(3, data, null, FLAG_ONEWAY);
                    } finally {
                        data.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            @Override // com.meta.wearable.acdc.sdk.ForceDropLinkCallback
            public void success(ForceDropLinkResponseSuccess forceDropLinkResponseSuccess) throws RemoteException {
                // Unlike failure, this method declares RemoteException, so transact's exception
                // passes straight out. The finally block still recycles the parcel.
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.meta.wearable.acdc.sdk.ForceDropLinkCallback");
                    _Parcel.writeTypedObject(data, forceDropLinkResponseSuccess, 0);
                    mRemote.transact(2, data, null, FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            // Rethrows any throwable without it having to be declared.
            private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
                throw (T) th;
            }
        }
    }
}
