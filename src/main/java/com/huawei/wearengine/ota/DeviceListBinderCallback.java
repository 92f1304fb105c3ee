/*
 * Defines the Binder callback that delivers a list of devices, with a stub for incoming calls and
 * a proxy around a remote binder. asInterface returns the local object when the binder lives in
 * this process and registered this descriptor, and otherwise wraps the binder in a new proxy. A
 * null binder yields null. Incoming transaction 1 carries one typed list of Device entries.
 */
package com.huawei.wearengine.ota;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.wearengine.device.Device;

public interface DeviceListBinderCallback extends IInterface {

    public static abstract class DeviceListBinderCallbackStub extends Binder implements DeviceListBinderCallback {
        public static DeviceListBinderCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.huawei.wearengine.ota.DeviceListBinderCallback");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof DeviceListBinderCallback)) {
                DeviceListBinderCallbackProxy proxy = new DeviceListBinderCallbackProxy();
                proxy.mRemote = iBinder;
                return proxy;
            }
            return (DeviceListBinderCallback) queryLocalInterface;
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION: answer with the interface descriptor
            if (code == 1598968902) {
                reply.writeString("com.huawei.wearengine.ota.DeviceListBinderCallback");
                return true;
            } else if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            } else {
                data.enforceInterface("com.huawei.wearengine.ota.DeviceListBinderCallback");
                // createTypedArrayList reads a length and then that many entries, each preceded by
                // its own null flag. For example, a length of 2 with flags 1 and 0 gives one
                // Device and one null. A length of -1 gives null instead of an empty list.
                data.createTypedArrayList(Device.CREATOR);
                throw null;
            }
        }

        public static class DeviceListBinderCallbackProxy implements DeviceListBinderCallback {
            /**
             * Assigned by asInterface; the proxy has no other state.
             */
            public IBinder mRemote;

            @Override
            public final IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
