/*
 * Stub takes onServiceConnect as a Binder transaction, checks the interface token and runs it on
 * the local object. asInterface gives the in-process object when the binder holds one, or else a
 * Proxy that sends the call across and rethrows any exception written into the reply.
 */
package com.huawei.wearengine.connect;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/*
 * Stand-in for the Huawei WearEngine SDK (com.huawei.wearengine), which no registry serves; members named as the app calls them.
 * AIDL callback told when the WearEngine service connects (OtaClient$1 and OtaManager in the tree use it).
 */
public interface ServiceConnectCallback extends IInterface {
    void onServiceConnect() throws RemoteException;

    abstract class Stub extends Binder implements ServiceConnectCallback {
        private static final String DESCRIPTOR = "com.huawei.wearengine.connect.ServiceConnectCallback";
        private static final int TRANSACTION_onServiceConnect = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ServiceConnectCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ServiceConnectCallback) {
                return (ServiceConnectCallback) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_onServiceConnect) {
                data.enforceInterface(DESCRIPTOR);
                onServiceConnect();
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static final class Proxy implements ServiceConnectCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onServiceConnect() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_onServiceConnect, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
