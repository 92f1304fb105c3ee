/*
 * A Binder interface with a single call, B, that returns an IBinder. The Proxy sends transaction
 * code 1 carrying the interface token and a null string. It then reads the exception status and a
 * strong binder from the reply. On the receiving side, Stub.onTransact checks the token, skips the
 * string, calls B, and writes a no-exception status followed by the binder. Default returns null
 * from both methods.
 */
package com.huawei.hihealth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBinderInterceptor extends IInterface {
    IBinder B();

    public static abstract class Stub extends Binder implements IBinderInterceptor {
        public static final int a = 0;

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        public static class Proxy implements IBinderInterceptor {
            /**
             * The remote binder. It must be set before B is called, or the transact call throws
             * NullPointerException.
             */
            public IBinder a;

            @Override // com.huawei.hihealth.IBinderInterceptor
            public final IBinder B() {
                try {
                    IBinder binder;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.huawei.hihealth.IBinderInterceptor");
                        data.writeString(null);
                        IBinder iBinder = this.a;
                        // A false return from transact only reads Stub.a. The reply is read the
                        // same way in both cases.
                        if (!iBinder.transact(1, data, reply, 0)) {
                            int code = Stub.a;
                        }
                        reply.readException();
                        binder = reply.readStrongBinder();
                        return binder;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (RemoteException e) {
                    // B declares no checked exceptions, so a RemoteException from transact or
                    // readException is thrown on unchanged through rethrow.
                    throw rethrow(e);
                }
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.a;
            }

            // rethrows a checked exception without declaring it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        @Override // android.os.Binder
        public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i != 1) {
                // This value is IBinder.INTERFACE_TRANSACTION, the query that asks for the
                // interface descriptor.
                if (i != 1598968902) {
                    return super.onTransact(i, parcel, parcel2, i2);
                }
                parcel2.writeString("com.huawei.hihealth.IBinderInterceptor");
                return true;
            }
            parcel.enforceInterface("com.huawei.hihealth.IBinderInterceptor");
            // The string the Proxy wrote is read and discarded, keeping the parcel position in
            // step with the writer.
            parcel.readString();
            IBinder binder = B();
            // The status must be written before the binder, because the Proxy's readException
            // consumes the status header before it reads the binder.
            parcel2.writeNoException();
            parcel2.writeStrongBinder(binder);
            return true;
        }
    }

    public class Default implements IBinderInterceptor {
        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return null;
        }

        @Override // com.huawei.hihealth.IBinderInterceptor
        public final IBinder B() {
            return null;
        }
    }
}
