/*
 * Defines a Binder callback through which a remote side reports real-time data and state changes.
 * Stub.asInterface turns an IBinder into a callable object: it returns the in-process
 * implementation when one exists, and otherwise wraps the binder in a Proxy. Incoming transactions
 * reach Stub.onTransact, which checks the interface token, reads the arguments in the order they
 * were written and calls the abstract handler a subclass supplies. Default returns null from
 * asBinder.
 */
package com.huawei.hihealth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface IRealTimeDataCallback extends IInterface {

    public static abstract class Stub extends Binder implements IRealTimeDataCallback {

        /**
         * Interface token; enforceInterface and the descriptor query both rely on this exact
         * string, so it must match the one the sender writes.
         */
        private static final String DESCRIPTOR = "com.huawei.hihealth.IRealTimeDataCallback";

    static final int TRANSACTION_onRealTimeData = 2;

        static final int TRANSACTION_onStateChanged = 1;

        public static IRealTimeDataCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface is non-null only for a binder created in this process, so
            // same-process callers get the object itself and skip marshalling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && (iin instanceof IRealTimeDataCallback)) {
                return (IRealTimeDataCallback) iin;
            }
            Proxy proxy = new Proxy();
            proxy.mRemote = obj;
            return proxy;
        }

        public static class Proxy implements IRealTimeDataCallback {
            public IBinder mRemote;

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }
        }

    public abstract void onRealTimeData(int i, String str);

    public abstract void onStateChanged(int i);

    @Override
    public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            try {
                switch (code) {
                    // One int is read and passed on, e.g. a parcel holding 3 becomes
                    // onStateChanged(3).
                    case TRANSACTION_onStateChanged /*1*/:
                        data.enforceInterface(DESCRIPTOR);
                        onStateChanged(data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_onRealTimeData /*2*/:
                        data.enforceInterface(DESCRIPTOR);
                        // The int is read before the string; reading them in the other order would
                        // misparse the parcel.
                        onRealTimeData(data.readInt(), data.readString());
                        reply.writeNoException();
                        return true;
                    // This is IBinder.INTERFACE_TRANSACTION: it answers with DESCRIPTOR and checks
                    // no token.
                    case 1598968902:
                        reply.writeString(DESCRIPTOR);
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            } catch (Throwable thrown) {
                // Any throwable from a handler, checked ones included, leaves unchanged because
                // rethrow hides it from the compiler.
                throw rethrow(thrown);
            }
        }

        /** Rethrows the given throwable without declaring it. */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static class Default implements IRealTimeDataCallback {

        @Override
        public final IBinder asBinder() {
            return null;
        }
    }
}
