/*
 * Binder callback through which sport state changes and sport data arrive. Stub.onTransact checks
 * the interface token. Code 1 then passes one int to onSportStateChanged, and code 2 passes an int
 * and an optional Bundle to onSportData. Subclasses implement the two handlers. Proxy wraps the
 * remote binder given to its constructor, and Default returns null from asBinder.
 */
package com.huawei.hihealth;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface ISportDataCallback extends IInterface {

    public static abstract class Stub extends Binder implements ISportDataCallback {

        private static final String DESCRIPTOR = "com.huawei.hihealth.ISportDataCallback";

    static final int TRANSACTION_onSportData = 2;

        static final int TRANSACTION_onSportStateChanged = 1;

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            try {
                // This stays null unless code 2 finds a non-zero presence flag.
                Bundle _arg1 = null;
                switch (code) {
                    case TRANSACTION_onSportStateChanged /*1*/:
                        data.enforceInterface(DESCRIPTOR);
                        onSportStateChanged(data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_onSportData /*2*/:
                        data.enforceInterface(DESCRIPTOR);
                        int _arg0 = data.readInt();
                        // A flag int precedes the Bundle. A value of 0 means the sender wrote
                        // null, so onSportData receives null; any other value means a Bundle
                        // follows at the current position.
                        if (data.readInt() != 0) {
                            _arg1 = Bundle.CREATOR.createFromParcel(data);
                        }
                        onSportData(_arg0, _arg1);
                        reply.writeNoException();
                        return true;
                    // Descriptor query: the reply holds DESCRIPTOR, and no token is checked.
                    case 1598968902:
                        reply.writeString(DESCRIPTOR);
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            } catch (Throwable thrown) {
                // Handler exceptions escape unwrapped through rethrow, checked ones included.
                throw rethrow(thrown);
            }
        }

    public abstract void onSportData(int i, Bundle bundle);

    public abstract void onSportStateChanged(int i);

        /** Rethrows the given throwable without declaring it. */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

    public static class Proxy implements ISportDataCallback {
            private final IBinder mRemote;

            /**
             * Only code in this package can build a Proxy; the binder stored here is what asBinder
             * returns.
             */
            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return mRemote;
            }
        }
    }

    public static class Default implements ISportDataCallback {

        @Override
        public final IBinder asBinder() {
            return null;
        }
    }
}
