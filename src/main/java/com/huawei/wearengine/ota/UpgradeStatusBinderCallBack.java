/*
 * Defines the Binder callback that reports upgrade status, with a stub for incoming calls and a
 * proxy around a remote binder. asInterface returns the local object when the binder lives in this
 * process and registered this descriptor, and otherwise wraps the binder in a new proxy. A null
 * binder yields null. Unlike the other ota callbacks, transaction 1 writes a reply: the Device it
 * received is sent back after the exception header.
 */
package com.huawei.wearengine.ota;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.wearengine.device.Device;

public interface UpgradeStatusBinderCallBack extends IInterface {

    abstract class UpgradeStatusBinderCallBackStub extends Binder implements UpgradeStatusBinderCallBack {
        public static UpgradeStatusBinderCallBack asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.huawei.wearengine.ota.UpgradeStatusBinderCallBack");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof UpgradeStatusBinderCallBack)) {
                UpgradeStatusBinderCallBackProxy proxy = new UpgradeStatusBinderCallBackProxy();
                proxy.remote = iBinder;
                return proxy;
            }
            return (UpgradeStatusBinderCallBack) queryLocalInterface;
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION: answer with the interface descriptor
            if (code == 1598968902) {
                reply.writeString("com.huawei.wearengine.ota.UpgradeStatusBinderCallBack");
                return true;
            } else if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            } else {
                data.enforceInterface("com.huawei.wearengine.ota.UpgradeStatusBinderCallBack");
                // A zero flag means the sender passed null, so no Device bytes follow and none are
                // read.
                Device device = data.readInt() != 0 ? Device.CREATOR.createFromParcel(data) : null;
                // The status string is read to consume it; only the Device is written back.
                data.readString();
                // The exception header goes first, because the caller reads it before any returned
                // data.
                reply.writeNoException();
                if (device != null) {
                    // The reply mirrors the request layout, a flag then the Device. A received
                    // Device gives 1 followed by its fields, and a null gives a single 0, so the
                    // caller can decode the reply with the same presence-flag check.
                    reply.writeInt(1);
                    // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the Device
                    // as being written as a returned value.
                    device.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
        }

        public static class UpgradeStatusBinderCallBackProxy implements UpgradeStatusBinderCallBack {
            /**
             * Assigned by asInterface; the proxy has no other state.
             */
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return remote;
            }
        }
    }
}
