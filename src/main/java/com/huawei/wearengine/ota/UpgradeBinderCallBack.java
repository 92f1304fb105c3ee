/*
 * Defines the Binder callback that delivers an upgrade outcome, with a stub for incoming calls and
 * a proxy around a remote binder. asInterface returns the local object when the binder lives in
 * this process and registered this descriptor, and otherwise wraps the binder in a new proxy. A
 * null binder yields null. Incoming transaction 1 carries an optional Device followed by a string.
 */
package com.huawei.wearengine.ota;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.wearengine.device.Device;

public interface UpgradeBinderCallBack extends IInterface {

    public static abstract class UpgradeBinderCallBackStub extends Binder implements UpgradeBinderCallBack {
        public static UpgradeBinderCallBack asInterface(IBinder iBinder) {
            // A null binder maps to null rather than to a proxy.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.huawei.wearengine.ota.UpgradeBinderCallBack");
            // The instanceof test guards the cast below against a local object registered under
            // this descriptor that does not implement this interface.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof UpgradeBinderCallBack)) {
                UpgradeBinderCallBackProxy proxy = new UpgradeBinderCallBackProxy();
                proxy.mRemote = iBinder;
                return proxy;
            }
            return (UpgradeBinderCallBack) queryLocalInterface;
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION: answer with the interface descriptor
            if (code == 1598968902) {
                reply.writeString("com.huawei.wearengine.ota.UpgradeBinderCallBack");
                return true;
            } else if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            } else {
                data.enforceInterface("com.huawei.wearengine.ota.UpgradeBinderCallBack");
                // The Device is read only when its presence flag is nonzero, so the string that
                // follows is read from the right offset.
                if (data.readInt() != 0) {
                    Device.CREATOR.createFromParcel(data);
                }
                data.readString();
                throw null;
            }
        }

        public static class UpgradeBinderCallBackProxy implements UpgradeBinderCallBack {
            /**
             * Assigned by asInterface right after construction; asBinder returns it.
             */
            public IBinder mRemote;

            @Override
            public final IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
