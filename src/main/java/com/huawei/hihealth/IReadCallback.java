/*
 * Binder contract for a single read-result callback: Stub.onTransact unpacks code 1 and passes its
 * leading int to onReadResult, while Proxy only keeps the binder it is given.
 */
package com.huawei.hihealth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IReadCallback extends IInterface{

    abstract class Stub extends Binder implements IReadCallback {

        public static class Proxy implements IReadCallback {

            /**
             * The binder this proxy wraps, set once at construction and returned by asBinder.
             */
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public final IBinder asBinder() {
                return mRemote;
            }
        }


        public Stub() {


        }

        public final IBinder asBinder() {
            return this;
        }

        public final boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
                throws RemoteException {
            if (i == 1598968902) {
                parcel1.writeString("com.huawei.hihealth.IReadCallback");
                return true;
            }
            // Reads an int result code, a string and a byte-array length, in the order the sender
            // wrote them.
            if (i == 1) {
                parcel.enforceInterface("com.huawei.hihealth.IReadCallback");
                int code = parcel.readInt();
                parcel.readString();
                int length = parcel.readInt();
                byte data[] = null;
                // A negative length leaves data null; a length of 4, for example, gives a
                // four-byte array.
                if (length >= 0)
                    data = new byte[length];
                onReadResult(code);
                parcel1.writeNoException();
                return true;
            }
            else
                return super.onTransact(i, parcel, parcel1, j);
        }

        public abstract void onReadResult(int i);
    }

    class Default implements IReadCallback {

        public final IBinder asBinder() {
            return null;
        }
    }


}
