package com.huawei.hihealth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/*
 * Stand-in for the Huawei HiHealth kit SDK (com.huawei.hihealth / hihealthkit), which no registry serves.
 * AIDL base callback interface IBaseCallback: only Stub.asInterface(IBinder) is called.
 */
public interface IBaseCallback extends IInterface {

    /** Binder side of the interface; only asInterface is called (by IHiHealthKit / IHiHealthKitEx). */
    abstract class Stub extends Binder implements IBaseCallback {
        private static final String DESCRIPTOR = "com.huawei.hihealth.IBaseCallback";

        /** The local implementation when the binder lives in this process, else a proxy around the binder. */
        public static IBaseCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IBaseCallback) {
                return (IBaseCallback) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static final class Proxy implements IBaseCallback {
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
