/*
 * A callback Binder interface with two events, each sent as an int and a list. Stub.onTransact
 * sends code 1 to w0 with both values. Code 2 goes to v0 with only the int, after the list has
 * been read. asInterface returns the object found by queryLocalInterface when it is an
 * ICommonListener. Otherwise it wraps the binder in a Proxy, which offers only asBinder. Default
 * returns a null binder.
 */
package com.huawei.hihealth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

public interface ICommonListener extends IInterface {

    public static abstract class Stub extends Binder implements ICommonListener {

        public abstract void v0(int i);

        public abstract void w0(int i, ArrayList arrayList);

        public static ICommonListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.huawei.hihealth.ICommonListener");
            // For a null local interface the instanceof test is already false, so a binder without
            // a local ICommonListener always gets a new Proxy.
            if (localInterface != null && localInterface instanceof ICommonListener) {
                return (ICommonListener) localInterface;
            }
            Proxy proxy = new Proxy();
            proxy.a = binder;
            return proxy;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) {
            try {
                if (i != 1) {
                    if (i != 1598968902) {
                        if (i == 2) {
                            parcel.enforceInterface("com.huawei.hihealth.ICommonListener");
                            int readInt = parcel.readInt();
                            // The list is still read so the parcel is fully consumed, but v0
                            // receives only the int.
                            parcel.readArrayList(getClass().getClassLoader());
                            v0(readInt);
                            // writes an empty reply
                            parcel2.writeNoException();
                            return true;
                        }
                        return super.onTransact(i, parcel, parcel2, i2);
                    }
                    parcel2.writeString("com.huawei.hihealth.ICommonListener");
                    return true;
                }
                parcel.enforceInterface("com.huawei.hihealth.ICommonListener");
                // Java evaluates arguments left to right, so the int is read before the list,
                // matching the order the sender writes them.
                w0(parcel.readInt(), parcel.readArrayList(getClass().getClassLoader()));
                // writes an empty reply
                parcel2.writeNoException();
                return true;
            } catch (RemoteException e) {
                throw rethrow(e);
            }
        }

        // rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * A client-side wrapper whose binder field is filled in by asInterface. It defines only
         * asBinder, which returns that remote binder.
         */
        public static class Proxy implements ICommonListener {
            public IBinder a;

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.a;
            }
        }
    }

    public class Default implements ICommonListener {
        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return null;
        }
    }
}
