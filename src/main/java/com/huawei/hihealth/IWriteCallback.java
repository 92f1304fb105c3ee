/*
 * Binder callback stub that reports the outcome of a write. Transaction 1 checks the token, reads
 * an int and a string, and calls the abstract onWriteResult with no arguments. The descriptor
 * query returns DESCRIPTOR, other codes go to Binder, and any throwable escapes unchanged via
 * rethrow. Proxy stores the binder passed to its constructor; Default returns null from asBinder.
 */
package com.huawei.hihealth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface IWriteCallback extends IInterface {

    public static abstract class Stub extends Binder implements IWriteCallback {

        private static final String DESCRIPTOR = "com.huawei.hihealth.IWriteCallback";

    static final int TRANSACTION_onWriteResult = 1;

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            try {
                if (code != 1) {
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                data.enforceInterface(DESCRIPTOR);
                // The int and string are consumed to follow the sender's layout, then discarded.
                data.readInt();
                data.readString();
                onWriteResult();
                reply.writeNoException();
                return true;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

    public abstract void onWriteResult();

        /** Rethrows the given throwable without declaring it. */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The unchecked cast to T lets a checked exception leave without a throws clause.
            // Nothing is ever returned; the RuntimeException return type only lets callers write
            // throw rethrow(...).
            throw (T) thrown;
        }

    public static class Proxy implements IWriteCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return mRemote;
            }
        }
    }

    public static class Default implements IWriteCallback {

        @Override
        public final IBinder asBinder() {
            return null;
        }
    }
}
