/*
 * Declares a Binder interface for wearable device upgrades: listing connected devices, checking
 * for and running an upgrade, reading upgrade status, registering and unregistering status
 * callbacks, and reporting API and service versions. Its Stub decodes incoming transactions 1 to
 * 8. Each one first checks the interface token, then reads its arguments in a fixed order (an
 * optional Device, sometimes a string, then a callback binder), calls the matching method and
 * writes the reply. Callback binders are turned into typed objects by the callback stubs of the
 * ota package. Only transactions 7 and 8 return a value after the exception header.
 */
package com.huawei.wearengine;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.wearengine.connect.ServiceConnectCallback;
import com.huawei.wearengine.device.Device;
import com.huawei.wearengine.ota.CheckBinderCallback.CheckBinderCallbackStub;
import com.huawei.wearengine.ota.DeviceListBinderCallback.DeviceListBinderCallbackStub;
import com.huawei.wearengine.ota.UpgradeBinderCallBack.UpgradeBinderCallBackStub;
import com.huawei.wearengine.ota.UpgradeStatusBinderCallBack.UpgradeStatusBinderCallBackStub;

public interface OtaManager extends IInterface {
    void checkUpgrade();

    int getApiVersion();

    void getConnectedDevices();

    int getServiceVersion();

    void getUpgradeStatus();

    void registerUpgradeStatusCallback();

    void unregisterUpgradeStatusCallback();

    void upgradeDevice();

    abstract class Stub extends Binder implements OtaManager {
        @Override // android.os.IInterface
        public final IBinder asBinder() {
            // A local stub is its own binder, so passing it to another process hands over this
            // object.
            return this;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION: answer with the interface descriptor
            if (code == 1598968902) {
                reply.writeString("com.huawei.wearengine.OtaManager");
                return true;
            }
            switch (code) {
                case 1:
                    // Every case starts with enforceInterface, which throws SecurityException when
                    // the caller did not write this descriptor first, so no argument is read from
                    // a foreign parcel.
                    data.enforceInterface("com.huawei.wearengine.OtaManager");
                    // Transaction 1 carries only a device-list callback binder.
                    DeviceListBinderCallbackStub.asInterface(data.readStrongBinder());
                    getConnectedDevices();
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.huawei.wearengine.OtaManager");
                    // The int is a presence flag: 0 means the Device was written as null and no
                    // Device bytes follow, so reading a Device unconditionally would misalign
                    // every later read.
                    Device device = data.readInt() != 0 ? Device.CREATOR.createFromParcel(data) : null;
                    CheckBinderCallbackStub.asInterface(data.readStrongBinder());
                    checkUpgrade();
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("com.huawei.wearengine.OtaManager");
                    Device device2 = data.readInt() != 0 ? Device.CREATOR.createFromParcel(data) : null;
                    // The string between the Device and the callback is read even though its value
                    // is not kept, otherwise readStrongBinder would start at the wrong offset.
                    data.readString();
                    UpgradeBinderCallBackStub.asInterface(data.readStrongBinder());
                    upgradeDevice();
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface("com.huawei.wearengine.OtaManager");
                    // Register (4) and unregister (5) share one layout: an optional Device
                    // followed by an upgrade-status callback binder.
                    Device device3 = data.readInt() != 0 ? Device.CREATOR.createFromParcel(data) : null;
                    UpgradeStatusBinderCallBackStub.asInterface(data.readStrongBinder());
                    registerUpgradeStatusCallback();
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface("com.huawei.wearengine.OtaManager");
                    Device device4 = data.readInt() != 0 ? Device.CREATOR.createFromParcel(data) : null;
                    UpgradeStatusBinderCallBackStub.asInterface(data.readStrongBinder());
                    unregisterUpgradeStatusCallback();
                    reply.writeNoException();
                    return true;
                case 6:
                    data.enforceInterface("com.huawei.wearengine.OtaManager");
                    // Transaction 6 carries only the optional Device, with no callback binder.
                    Device device5 = data.readInt() != 0 ? Device.CREATOR.createFromParcel(data) : null;
                    getUpgradeStatus();
                    reply.writeNoException();
                    return true;
                case 7:
                    data.enforceInterface("com.huawei.wearengine.OtaManager");
                    // The connection callback binder is read to stay in step with what the caller
                    // wrote, even though the version query takes no input.
                    ServiceConnectCallback.Stub.asInterface(data.readStrongBinder());
                    int apiVersion = getApiVersion();
                    // writeNoException must come before the int, because the caller reads the
                    // exception header first and then the return value. The reply is therefore
                    // laid out as header, then version.
                    reply.writeNoException();
                    reply.writeInt(apiVersion);
                    return true;
                case 8:
                    data.enforceInterface("com.huawei.wearengine.OtaManager");
                    ServiceConnectCallback.Stub.asInterface(data.readStrongBinder());
                    int serviceVersion = getServiceVersion();
                    reply.writeNoException();
                    reply.writeInt(serviceVersion);
                    return true;
                default:
                    // Codes other than 1 to 8 go to Binder's default handling, which serves
                    // standard codes such as the dump transaction and otherwise returns false.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side counterpart of the Stub. Its asBinder returns null, so it carries no remote
         * binder reference.
         */
        public static class Proxy implements OtaManager {
            @Override
            public final IBinder asBinder() {
                return null;
            }

            @Override
            public final void checkUpgrade() {
                throw null;
            }

            @Override
            public final int getApiVersion() {
                throw null;
            }

            @Override
            public final void getConnectedDevices() {
                throw null;
            }

            @Override
            public final int getServiceVersion() {
                throw null;
            }

            @Override
            public final void getUpgradeStatus() {
                throw null;
            }

            @Override
            public final void registerUpgradeStatusCallback() {
                throw null;
            }

            @Override
            public final void unregisterUpgradeStatusCallback() {
                throw null;
            }

            @Override
            public final void upgradeDevice() {
                throw null;
            }
        }
    }

    /**
     * Implementation of the interface with no binder behind it; asBinder returns null.
     */
    class Default implements OtaManager {
        @Override
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public final void checkUpgrade() {
            throw null;
        }

        @Override
        public final int getApiVersion() {
            throw null;
        }

        @Override
        public final void getConnectedDevices() {
            throw null;
        }

        @Override
        public final int getServiceVersion() {
            throw null;
        }

        @Override
        public final void getUpgradeStatus() {
            throw null;
        }

        @Override
        public final void registerUpgradeStatusCallback() {
            throw null;
        }

        @Override
        public final void unregisterUpgradeStatusCallback() {
            throw null;
        }

        @Override
        public final void upgradeDevice() {
            throw null;
        }
    }
}
