/*
 * Binder callback stub that signals the result of a set-value request. Transaction 1 checks the
 * interface token, consumes an int and a string, and calls the abstract onSetValueResult with no
 * arguments. The descriptor query answers with DESCRIPTOR, and other codes go to Binder. Proxy and
 * Default return null from asBinder.
 */
package com.huawei.hihealth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISetValueCallback extends IInterface {

    public static abstract class Stub extends Binder implements ISetValueCallback {

        private static final String DESCRIPTOR = "com.huawei.hihealth.ISetValueCallback";

        static final int TRANSACTION_onSetValueResult = 1;

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // enforceInterface throws SecurityException when the token differs, so the handler
            // never runs for a parcel written under another interface.
            data.enforceInterface(DESCRIPTOR);
            // Both values are read only to advance the parcel; nothing uses them.
            data.readInt();
            data.readString();
            onSetValueResult();
            reply.writeNoException();
            return true;
        }

        public abstract void onSetValueResult();

        public static class Proxy implements ISetValueCallback {
            @Override
            public final IBinder asBinder() {
                return null;
            }
        }
    }

    public static class Default implements ISetValueCallback {

        @Override
        public final IBinder asBinder() {
            return null;
        }
    }
}
