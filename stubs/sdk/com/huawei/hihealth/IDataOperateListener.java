package com.huawei.hihealth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/*
 * Stand-in for the Huawei HiHealth kit SDK (com.huawei.hihealth / hihealthkit), which no registry serves.
 * AIDL data insert/update/delete listener interface IDataOperateListener: only Stub.asInterface(IBinder) is called.
 */
public interface IDataOperateListener extends IInterface {

    /** Binder side of the interface; only asInterface is called (by IHiHealthKit / IHiHealthKitEx). */
    abstract class Stub extends Binder implements IDataOperateListener {
        private static final String DESCRIPTOR = "com.huawei.hihealth.IDataOperateListener";

        /** The local implementation when the binder lives in this process, else a proxy around the binder. */
        public static IDataOperateListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IDataOperateListener) {
                return (IDataOperateListener) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static final class Proxy implements IDataOperateListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
