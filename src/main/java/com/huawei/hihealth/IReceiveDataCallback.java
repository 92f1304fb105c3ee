/*
 * Binder callback stub for receiving data. Transaction 1 checks the interface token, consumes an
 * int, a string and a byte-array length, then calls the abstract onReceiveData with no arguments.
 * The reply carries a no-exception marker followed by a byte array sized from that length. Proxy
 * and Default both return null from asBinder.
 */
package com.huawei.hihealth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IReceiveDataCallback extends IInterface {

    public static abstract class Stub extends Binder implements IReceiveDataCallback {

        private static final String DESCRIPTOR = "com.huawei.hihealth.IReceiveDataCallback";

    static final int TRANSACTION_onReceiveData = 1;

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes other than 1 and the descriptor query fall through to Binder's default
            // handling.
            if (code != 1) {
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            data.readInt();
            data.readString();
            byte[] _arg2 = null;
            // A negative length leaves _arg2 null, so writeByteArray writes a null array; a length
            // of 4 yields a new zero-filled 4-byte array.
            int _arg2Length = data.readInt();
            if (_arg2Length >= 0) {
                _arg2 = new byte[_arg2Length];
            }
            onReceiveData();
            reply.writeNoException();
            reply.writeByteArray(_arg2);
            return true;
        }

    public abstract void onReceiveData();

    public static class Proxy implements IReceiveDataCallback {
            @Override
            public final IBinder asBinder() {
                return null;
            }
        }
    }

    public static class Default implements IReceiveDataCallback {

        @Override
        public final IBinder asBinder() {
            return null;
        }
    }
}
