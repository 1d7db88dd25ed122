package com.meta.wearable.acdc.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Binder callback with one method per outcome; the Proxy sends both calls one-way, so callers
 * never wait for the handler.
 */
public interface ForceDropLinkCallback extends IInterface {

    /**
     * Declares no RemoteException; the proxy still passes one on, unchecked, through rethrow.
     */
    void failure(ForceDropLinkResponseFailure forceDropLinkResponseFailure);

    void success(ForceDropLinkResponseSuccess forceDropLinkResponseSuccess) throws RemoteException;

    class _Parcel {
        /**
         * Writes a 1 marker before the object, or a lone 0 for null, so the receiving side can
         * restore null.
         */
        private static <T extends Parcelable> void writeTypedObject(
                Parcel parcel, T parcelable, int i) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, i);
                return;
            }
            parcel.writeInt(0);
        }

        /**
         * Must mirror writeTypedObject: a 0 marker returns null without reading anything further.
         */
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> parcelable) {
            if (parcel.readInt() != 0) {
                return parcelable.createFromParcel(parcel);
            }
            return null;
        }
    }

    abstract class Stub extends Binder implements ForceDropLinkCallback {

        public static ForceDropLinkCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Callers in the same process get the local object directly; any other binder is
            // wrapped in a Proxy.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.meta.wearable.acdc.sdk.ForceDropLinkCallback");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ForceDropLinkCallback)) {
                return new Proxy(binder);
            }
            return (ForceDropLinkCallback) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Only user transaction codes (1 to 0xFFFFFF) carry the interface token; system codes
            // such as the descriptor query do not.
            if (i > 0 && i <= 16777215) {
                parcel.enforceInterface("com.meta.wearable.acdc.sdk.ForceDropLinkCallback");
            }
            switch (i) {
                // IBinder.INTERFACE_TRANSACTION: answers with the descriptor string.
                case 1598968902:
                    parcel2.writeString("com.meta.wearable.acdc.sdk.ForceDropLinkCallback");
                    return true;
                default:
                    switch (i) {
                        // Codes 2 and 3 must match the codes the Proxy transacts with; handlers
                        // can receive null.
                        case 2:
                            success(_Parcel.readTypedObject(parcel, ForceDropLinkResponseSuccess.CREATOR));
                            return true;
                        case 3:
                            failure(_Parcel.readTypedObject(parcel, ForceDropLinkResponseFailure.CREATOR));
                            return true;
                        default:
                            return super.onTransact(i, parcel, parcel2, i2);
                    }
            }
        }

        private static class Proxy implements ForceDropLinkCallback {

            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override // com.meta.wearable.acdc.sdk.ForceDropLinkCallback
            public void failure(ForceDropLinkResponseFailure forceDropLinkResponseFailure) {
                try {
                    Parcel obtain = Parcel.obtain();
                    try {
                        obtain.writeInterfaceToken("com.meta.wearable.acdc.sdk.ForceDropLinkCallback");
                        _Parcel.writeTypedObject(obtain, forceDropLinkResponseFailure, 0);
                        // Flag 1 is FLAG_ONEWAY: there is no reply parcel, and the call returns
                        // without waiting for the callee.
                        mRemote.transact(3, obtain, null, 1);
                    } finally {
                        obtain.recycle();
                    }
                } catch (Throwable th) {
                    // Checked exceptions such as RemoteException leave here without being
                    // declared.
                    throw rethrow(th);
                }
            }

            @Override // com.meta.wearable.acdc.sdk.ForceDropLinkCallback
            public void success(ForceDropLinkResponseSuccess forceDropLinkResponseSuccess) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.meta.wearable.acdc.sdk.ForceDropLinkCallback");
                    _Parcel.writeTypedObject(obtain, forceDropLinkResponseSuccess, 0);
                    mRemote.transact(2, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            // Rethrows any throwable without it having to be declared.
            private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
                throw (T) th;
            }
        }
    }
}
