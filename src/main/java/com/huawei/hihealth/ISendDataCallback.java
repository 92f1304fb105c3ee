/*
 * Binder callback stub for send notifications. onTransact checks the interface token, consumes the
 * parcel's arguments, and sends code 1 to onSendProgress and code 2 to onSendSuccess. Both paths
 * then share one writeNoException. The handlers take no arguments, so the values read are
 * discarded. Proxy and Default return null from asBinder.
 */
package com.huawei.hihealth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISendDataCallback extends IInterface {

    public static abstract class Stub extends Binder implements ISendDataCallback {

        private static final String DESCRIPTOR = "com.huawei.hihealth.ISendDataCallback";

    static final int TRANSACTION_onSendProgress = 1;

        static final int TRANSACTION_onSendSuccess = 2;

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != 2) {
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // Code 2 consumes an int and a string before calling onSendSuccess.
                data.enforceInterface(DESCRIPTOR);
                data.readInt();
                data.readString();
                onSendSuccess();
            } else {
                // Code 1 reads an extra long after the int and string; the reads must follow the
                // sender's write order.
                data.enforceInterface(DESCRIPTOR);
                data.readInt();
                data.readString();
                data.readLong();
                onSendProgress();
            }
            // Both code 1 and code 2 reach this point; the descriptor query returns earlier
            // without writing this marker.
            reply.writeNoException();
            return true;
        }

        public abstract void onSendProgress();

        public abstract void onSendSuccess();

        public static class Proxy implements ISendDataCallback {
            @Override
            public final IBinder asBinder() {
                return null;
            }
        }
    }

    public static class Default implements ISendDataCallback {

        @Override
        public final IBinder asBinder() {
            return null;
        }
    }
}
