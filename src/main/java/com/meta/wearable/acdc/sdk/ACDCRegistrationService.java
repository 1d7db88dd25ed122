/*
 * Defines the two-way Binder service used to start registration and unregistration, request logs
 * and force a link drop, each call carrying a callback binder through which the result comes back.
 * A client obtains a Proxy via asInterface, which writes the interface token, an optional request
 * object and the callback binder, then sends the transaction and waits for the reply. The
 * service's Stub subclass reads the same values in the same order and dispatches to the abstract
 * method. Outcomes travel on the one-way callback interfaces, so the reply to these calls carries
 * only the exception status.
 */
package com.meta.wearable.acdc.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ACDCRegistrationService extends IInterface {

    public static abstract class Stub extends Binder implements ACDCRegistrationService {
        /**
         * These codes, which Proxy sends too, are the wire contract with the service's peers.
         * Changing one makes existing peers reach the wrong method.
         */
        static final int TRANSACTION_startRegistration = 2;
        static final int TRANSACTION_startUnregistration = 3;
        static final int TRANSACTION_startRegistrationV2 = 4;
        static final int TRANSACTION_startUnregistrationV2 = 5;
        static final int TRANSACTION_requestLogs = 6;
        static final int TRANSACTION_forceDropLink = 7;

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * Attaching itself under the descriptor lets queryLocalInterface find this object, so
         * asInterface in the same process returns it directly and calls skip parceling.
         */
        public Stub() {
            attachInterface(this, "com.meta.wearable.acdc.sdk.ACDCRegistrationService");
        }

        /**
         * Returns null for a null binder and the attached local object when its type matches.
         * Otherwise it returns a Proxy that turns each method call into a synchronous transaction
         * on the binder.
         */
        public static ACDCRegistrationService asInterface(IBinder binder) {
            IInterface localInterface;
            if (binder == null) {
                return null;
            }
            if ((localInterface = binder.queryLocalInterface("com.meta.wearable.acdc.sdk.ACDCRegistrationService")) == null || !(localInterface instanceof ACDCRegistrationService)) {
                return new Proxy(binder);
            }
            return (ACDCRegistrationService) localInterface;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) 
                throws RemoteException {

            // Only user transaction codes carry the interface token
            if (code > 0 && code <= 16777215) {
                // enforceInterface throws a SecurityException when the token written by the caller
                // doesn't match the descriptor, so a mismatched peer never reaches the switch.
                // INTERFACE_TRANSACTION lies above 16777215 and skips this check.
                data.enforceInterface("com.meta.wearable.acdc.sdk.ACDCRegistrationService");
            }
            // Interface descriptor query
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString("com.meta.wearable.acdc.sdk.ACDCRegistrationService");
                return true;
            }
            // Each case reads the request before the callback binder, the order in which Proxy
            // writes them. A null callback arrives as a null binder, and asInterface turns it into
            // a null argument. writeNoException after the method returns tells the Proxy's
            // readException that there is nothing to rethrow.
            switch (code) {
                case TRANSACTION_startRegistration:
                    startRegistration(ACDCRegistrationCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_startUnregistration:
                    startUnregistration(ACDCUnregistrationCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_startRegistrationV2:
                    startRegistrationV2(_Parcel.readTypedObject(data, ACDCRegistrationRequest.CREATOR), ACDCRegistrationCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_startUnregistrationV2:
                    startUnregistrationV2(_Parcel.readTypedObject(data, ACDCUnregistrationRequest.CREATOR), ACDCUnregistrationCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_requestLogs:
                    requestLogs(_Parcel.readTypedObject(data, ACDCLogsRequest.CREATOR), ACDCLogsCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_forceDropLink:
                    forceDropLink(_Parcel.readTypedObject(data, ForceDropLinkRequest.CREATOR), ForceDropLinkCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                default:
                    // Codes outside 2 to 7 go to Binder's default handling, which covers the
                    // standard system codes and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }


        /**
         * Wraps a remote binder. Each method obtains two Parcels, writes the token and arguments,
         * transacts synchronously with flags 0 and recycles both Parcels in finally, so they go
         * back to the pool even when transact or readException throws.
         */
        private static class Proxy implements ACDCRegistrationService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public void startRegistration(ACDCRegistrationCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.meta.wearable.acdc.sdk.ACDCRegistrationService");
                    // A null callback is written as a null binder, and the Stub then passes null
                    // to startRegistration.
                    data.writeStrongInterface(callback);
                    this.mRemote.transact(Stub.TRANSACTION_startRegistration, data, reply, 0);
                    // Rethrows any exception the service side wrote into the reply, so a remote
                    // failure surfaces here as it would locally.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void startUnregistration(ACDCUnregistrationCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.meta.wearable.acdc.sdk.ACDCRegistrationService");
                    data.writeStrongInterface(callback);
                    this.mRemote.transact(Stub.TRANSACTION_startUnregistration, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void startRegistrationV2(ACDCRegistrationRequest request, 
                                            ACDCRegistrationCallback callback) throws RemoteException {

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.meta.wearable.acdc.sdk.ACDCRegistrationService");
                    // The request goes first with its presence marker, then the callback, matching
                    // the read order for TRANSACTION_startRegistrationV2 in onTransact.
                    _Parcel.writeTypedObject(data, request, 0);
                    data.writeStrongInterface(callback);
                    this.mRemote.transact(Stub.TRANSACTION_startRegistrationV2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void startUnregistrationV2(ACDCUnregistrationRequest request, 
                                              ACDCUnregistrationCallback callback) throws RemoteException {

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.meta.wearable.acdc.sdk.ACDCRegistrationService");
                    _Parcel.writeTypedObject(data, request, 0);
                    data.writeStrongInterface(callback);
                    this.mRemote.transact(Stub.TRANSACTION_startUnregistrationV2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void requestLogs(ACDCLogsRequest request, ACDCLogsCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.meta.wearable.acdc.sdk.ACDCRegistrationService");
                    // A null request is sent as a 0 marker, and the service's requestLogs receives
                    // null for it.
                    _Parcel.writeTypedObject(data, request, 0);
                    data.writeStrongInterface(callback);
                    this.mRemote.transact(Stub.TRANSACTION_requestLogs, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void forceDropLink(ForceDropLinkRequest request, 
                                      ForceDropLinkCallback callback) throws RemoteException {

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.meta.wearable.acdc.sdk.ACDCRegistrationService");
                    _Parcel.writeTypedObject(data, request, 0);
                    data.writeStrongInterface(callback);
                    this.mRemote.transact(Stub.TRANSACTION_forceDropLink, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

        }
    }


    /**
     * For each of these methods the outcome is delivered through the callback argument, not as a
     * return value. A RemoteException signals a failed transaction or an exception reported by the
     * service.
     */
    void startRegistration(ACDCRegistrationCallback callback) throws RemoteException;

    void startUnregistration(ACDCUnregistrationCallback callback) throws RemoteException;

    void startRegistrationV2(ACDCRegistrationRequest request, ACDCRegistrationCallback callback) throws RemoteException;

    void startUnregistrationV2(ACDCUnregistrationRequest request, ACDCUnregistrationCallback callback) throws RemoteException;

    void requestLogs(ACDCLogsRequest request, ACDCLogsCallback callback) throws RemoteException;

    void forceDropLink(ForceDropLinkRequest request, ForceDropLinkCallback callback) throws RemoteException;

    /**
     * Writes 1 and then the object, or 0 alone for a null object. On reading, any non-zero int
     * means an object follows and CREATOR rebuilds it. For example, a request passed as null is
     * written as 0 and is read back as null.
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
