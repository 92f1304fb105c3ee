/*
 * Defines the Binder callback that delivers an upgrade-check result, with a stub that receives
 * incoming calls and a proxy that wraps a remote binder. asInterface chooses between them: a
 * binder living in this process yields its own local object, and any other binder is wrapped in a
 * new proxy. Incoming transaction 1 carries an optional Device followed by a string.
 */
package com.huawei.wearengine.ota;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.wearengine.device.Device;

public interface CheckBinderCallback extends IInterface {

    public static abstract class CheckBinderCallbackStub extends Binder implements CheckBinderCallback {
        public static CheckBinderCallback asInterface(IBinder iBinder) {
            // A null binder maps to null rather than to a proxy, so callers must check the result.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.huawei.wearengine.ota.CheckBinderCallback");
            // queryLocalInterface returns an object only for a binder in this process that was
            // registered under this descriptor. Any other binder must be reached through a proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof CheckBinderCallback)) {
                CheckBinderCallbackProxy proxy = new CheckBinderCallbackProxy();
                proxy.mRemote = iBinder;
                return proxy;
            }
            return (CheckBinderCallback) queryLocalInterface;
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION: answer with the interface descriptor
            if (code == 1598968902) {
                reply.writeString("com.huawei.wearengine.ota.CheckBinderCallback");
                return true;
            } else if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            } else {
                data.enforceInterface("com.huawei.wearengine.ota.CheckBinderCallback");
                // A zero flag means no Device was written, so the Device read is skipped and the
                // string read stays aligned.
                if (data.readInt() != 0) {
                    Device.CREATOR.createFromParcel(data);
                }
                data.readString();
                throw null;
            }
        }

        public static class CheckBinderCallbackProxy implements CheckBinderCallback {
            /**
             * Set by asInterface right after construction; asBinder returns it unchanged.
             */
            public IBinder mRemote;

            @Override
            public final IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
