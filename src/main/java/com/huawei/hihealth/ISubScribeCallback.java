/*
 * Binder callback that delivers subscription notifications, either as two lists at once or as a
 * single Notification. Stub.asInterface returns the in-process implementation when
 * queryLocalInterface finds one, and otherwise wraps the binder in a Proxy. Stub.onTransact
 * verifies the interface token, rebuilds Notification objects with Notification.CREATOR and calls
 * the matching abstract handler. Failures propagate unchanged through rethrow. Default returns
 * null from asBinder.
 */
package com.huawei.hihealth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.huawei.hihealth.model.Notification;

import java.util.ArrayList;

public interface ISubScribeCallback extends IInterface {

    public static abstract class Stub extends Binder implements ISubScribeCallback {

        private static final String DESCRIPTOR = "com.huawei.hihealth.ISubScribeCallback";

    static final int TRANSACTION_onNotification = 2;

        static final int TRANSACTION_onNotificationLists = 1;

        /**
         * A null binder gives null. A same-process binder gives the local object itself, so its
         * calls run directly without a parcel.
         */
        public static ISubScribeCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && (iin instanceof ISubScribeCallback)) {
                return (ISubScribeCallback) iin;
            }
            // Proxy has no constructor taking the binder, so mRemote is assigned right after
            // creation; asBinder returns whatever is stored there.
            Proxy proxy = new Proxy();
            proxy.mRemote = obj;
            return proxy;
        }

        public static class Proxy implements ISubScribeCallback {
            public IBinder mRemote;

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }
        }

    public abstract void onNotification(Notification notification);

    public abstract void onNotificationLists(ArrayList<Notification> arrayList, ArrayList<Notification> arrayList2);

    @Override
    public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            try {
                Notification _arg0 = null;
                switch (code) {
                    case TRANSACTION_onNotificationLists /*1*/:
                        data.enforceInterface(DESCRIPTOR);
                        // The two lists are read back to back, first argument first.
                        // createTypedArrayList returns null when the sender wrote a null list, so
                        // either argument may be null.
                        onNotificationLists(data.createTypedArrayList(Notification.CREATOR), data.createTypedArrayList(Notification.CREATOR));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_onNotification /*2*/:
                        data.enforceInterface(DESCRIPTOR);
                        // A zero flag means no Notification was written, and onNotification then
                        // receives null.
                        if (data.readInt() != 0) {
                            _arg0 = Notification.CREATOR.createFromParcel(data);
                        }
                        onNotification(_arg0);
                        reply.writeNoException();
                        return true;
                    // Descriptor query: the reply holds DESCRIPTOR, and no token is checked.
                    case 1598968902:
                        reply.writeString(DESCRIPTOR);
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /** Rethrows the given throwable without declaring it. */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static class Default implements ISubScribeCallback {

        @Override
        public final IBinder asBinder() {
            return null;
        }
    }
}
