/*
 * Receives Binder transactions for a health-kit service and hands each numbered code to a
 * no-argument method that a concrete subclass of Stub supplies. For each code from 1 to 48,
 * onTransact first checks the caller's interface token. It then reads the arguments from the
 * Parcel in the fixed order the sender wrote them: nullable parcelables, each with a leading int
 * flag, then strings, arrays, lists and callback binders. Next it calls the matching method and
 * writes a no-exception header to the reply, followed by a result only for the record count,
 * version code and device name. Any Throwable raised while decoding or inside the method leaves
 * onTransact with its original type, through rethrow. Proxy and Default implement the interface's
 * own five methods without holding a binder.
 */
package com.huawei.hihealth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.huawei.hihealth.model.SubscribeModel;
import com.huawei.hihealth.option.HiHealthCapabilityQuery;
import com.huawei.hihealthkit.context.OutOfBandData;

/**
 * The interface declares five methods directly. Stub adds the rest as abstract methods, so a
 * service implementation extends Stub rather than implementing the interface alone.
 */
public interface IHiHealthKitEx extends IInterface {
    /**
     * Transaction 34 calls this and writes the returned int into the reply.
     */
    int getVersionCode();

    /**
     * The stub is at once the Binder that receives transactions and the interface implementation,
     * so one object serves both roles for the binder framework.
     */
    abstract class Stub extends Binder implements IHiHealthKitEx {

        // Throws any throwable without declaring it, so onTransact keeps its signature.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is unchecked and T is erased, so the original Throwable is thrown
            // unchanged, checked or not. The RuntimeException return type lets a caller write
            // throw rethrow(...) so the compiler treats that path as ending.
            throw (T) thrown;
        }

        @Override
        public final IBinder asBinder() {
            // The stub is itself the Binder, so the object handed to the framework is this same
            // instance.
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Exceptions from enforceInterface, from createFromParcel or from the abstract method
            // all reach the catch below.
            try {
                switch (code) {
                    case 1:
                        // enforceInterface reads the interface token the caller wrote at the front
                        // of the parcel and throws SecurityException if it differs from this
                        // descriptor. It has to come before any argument read, because the token
                        // sits ahead of the arguments.
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        // The encoding for a nullable parcelable is an int flag first: 0 means
                        // null and nothing follows, while any other value means an OutOfBandData's
                        // fields follow. For example, a flag of 1 makes createFromParcel consume
                        // the object, whereas a flag of 0 leaves the position right at the
                        // callback binder.
                        OutOfBandData outOfBandData = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // The callback binder follows the optional OutOfBandData. Cases 1 to 4
                        // share this exact layout and differ only in the method they call.
                        ICommonListener.Stub.asInterface(data.readStrongBinder());
                        startSession();
                        // writeNoException puts a success header at the start of the reply, which
                        // the calling side checks before reading anything else. Any result value
                        // has to be written after it.
                        reply.writeNoException();
                        // Returning true tells the binder framework that this code was handled.
                        return true;
                    case 2:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        // Layout for transaction 2: optional OutOfBandData, then a listener
                        // binder.
                        OutOfBandData outOfBandData2 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        ICommonListener.Stub.asInterface(data.readStrongBinder());
                        // Transaction 2 runs stopSession after both fields have been consumed.
                        stopSession();
                        reply.writeNoException();
                        return true;
                    case 3:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData3 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        ICommonListener.Stub.asInterface(data.readStrongBinder());
                        // Transaction 3 has the same layout as 1 and 2.
                        pauseSession();
                        reply.writeNoException();
                        return true;
                    case 4:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData4 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        ICommonListener.Stub.asInterface(data.readStrongBinder());
                        // Transaction 4 has the same layout as 1 to 3.
                        resumeSession();
                        reply.writeNoException();
                        return true;
                    case 5:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData5 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // Each nullable parcelable carries its own flag, so this second flag is
                        // read only after the OutOfBandData, flag included, has been fully
                        // consumed.
                        HiHealthDataQuery hiHealthDataQuery = data.readInt() != 0 ? HiHealthDataQuery.CREATOR.createFromParcel(data) : null;
                        // This int lies between the query and the binder and must be read to bring
                        // the position to the binder. Transaction 25 uses the same four-field
                        // layout.
                        data.readInt();
                        IDataReadResultListener.Stub.asInterface(data.readStrongBinder());
                        // Transaction 5 calls release, one of the methods declared on the
                        // interface itself.
                        release();
                        reply.writeNoException();
                        return true;
                    case 6:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData6 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // Unlike transactions 5 and 25, transaction 6 has no int between the query
                        // and the listener binder.
                        HiHealthDataQuery hiHealthDataQuery2 = data.readInt() != 0 ? HiHealthDataQuery.CREATOR.createFromParcel(data) : null;
                        IDataReadResultListener.Stub.asInterface(data.readStrongBinder());
                        queryData();
                        reply.writeNoException();
                        return true;
                    case 7:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData7 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // Transaction 7 sends a nullable HiHealthKitData after the OutOfBandData.
                        // Transaction 33 uses the identical layout.
                        HiHealthKitData hiHealthKitData = data.readInt() != 0 ? HiHealthKitData.CREATOR.createFromParcel(data) : null;
                        IDataOperateListener.Stub.asInterface(data.readStrongBinder());
                        writeData();
                        reply.writeNoException();
                        return true;
                    case 8:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData8 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // readArrayList needs a class loader to create any Parcelable elements in
                        // the list. Passing the Stub's loader lets classes from this package be
                        // resolved. Transaction 27 reads the same list layout.
                        data.readArrayList(IHiHealthKitEx.Stub.class.getClassLoader());
                        IDataOperateListener.Stub.asInterface(data.readStrongBinder());
                        updateRecords();
                        reply.writeNoException();
                        return true;
                    case 9:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData9 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // createIntArray reads a length and then that many ints, and a negative
                        // length yields null. Two arrays are read back to back, which matches
                        // transaction 29.
                        data.createIntArray();
                        data.createIntArray();
                        {
                            // The callback binder comes only after both int arrays have been
                            // consumed.
                            IBaseCallback.Stub.asInterface(data.readStrongBinder());
                            queryStatistics();
                            reply.writeNoException();
                            return true;
                        }
                    case 10:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData10 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // A single int sits between the OutOfBandData and the listener binder.
                        data.readInt();
                        IDataOperateListener.Stub.asInterface(data.readStrongBinder());
                        clearData();
                        reply.writeNoException();
                        return true;
                    case 11:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData11 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // Transactions 11 to 15, 17 and 18 all carry just an optional
                        // OutOfBandData and a real-time callback binder.
                        IRealTimeDataCallback.Stub.asInterface(data.readStrongBinder());
                        startRealTimeMonitoring();
                        reply.writeNoException();
                        return true;
                    case 12:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData12 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // Transaction 12 shares the layout of transaction 11.
                        IRealTimeDataCallback.Stub.asInterface(data.readStrongBinder());
                        registerRealTimeCallback();
                        reply.writeNoException();
                        return true;
                    case 13:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData13 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // Transaction 13 shares the layout of transaction 11.
                        IRealTimeDataCallback.Stub.asInterface(data.readStrongBinder());
                        pauseRealTimeMonitoring();
                        reply.writeNoException();
                        return true;
                    case 14:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData14 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // Transaction 14 shares the layout of transaction 11.
                        IRealTimeDataCallback.Stub.asInterface(data.readStrongBinder());
                        unregisterRealTimeCallback();
                        reply.writeNoException();
                        return true;
                    case 15:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData15 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // Transaction 15 shares the layout of transaction 11.
                        IRealTimeDataCallback.Stub.asInterface(data.readStrongBinder());
                        stopRealTimeMonitoring();
                        reply.writeNoException();
                        return true;
                    case 16:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData16 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // In transaction 16, a string precedes the real-time callback binder.
                        data.readString();
                        IRealTimeDataCallback.Stub.asInterface(data.readStrongBinder());
                        queryCategory();
                        reply.writeNoException();
                        return true;
                    case 17:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData17 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // Transaction 17 shares the layout of transaction 11.
                        IRealTimeDataCallback.Stub.asInterface(data.readStrongBinder());
                        startMonitoring();
                        reply.writeNoException();
                        return true;
                    case 18:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData18 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // Transaction 18 shares the layout of transaction 11.
                        IRealTimeDataCallback.Stub.asInterface(data.readStrongBinder());
                        stopMonitoring();
                        reply.writeNoException();
                        return true;
                    case 19:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData19 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // In transaction 19, a string and then a byte array follow the
                        // OutOfBandData. createByteArray gives null when the sender wrote a
                        // negative length.
                        data.readString();
                        data.createByteArray();
                        // Unlike the other cases, this case resolves the callback binder inline
                        // rather than through a Stub.asInterface call.
                        IBinder readStrongBinder = data.readStrongBinder();
                        IWriteCallback writeCallback;
                        // A null binder from the parcel skips the lookup entirely and leaves the
                        // callback null.
                        if (readStrongBinder == null) {
                            writeCallback = null;
                        } else {
                            // queryLocalInterface returns non-null only for a binder living in
                            // this process and registered under the given descriptor. A binder
                            // from another process yields null here, and writeCallback is then a
                            // proxy around it.
                            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.huawei.hihealth.IWriteCallback");
                            // The instanceof test also sends an object that is registered under
                            // this descriptor but does not implement IWriteCallback down the Proxy
                            // branch, so the cast happens only on a matching type.
                            writeCallback = (queryLocalInterface == null || !(queryLocalInterface instanceof IWriteCallback)) ? new IWriteCallback.Stub.Proxy(readStrongBinder) : (IWriteCallback) queryLocalInterface;
                        }
                        writeRecords();
                        reply.writeNoException();
                        return true;
                    case 20:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData20 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // In transaction 20, two strings are read in order before the
                        // read-callback binder.
                        data.readString();
                        data.readString();
                        IBinder readStrongBinder2 = data.readStrongBinder();
                        IReadCallback readCallback;
                        // A null binder again produces a null callback without any lookup.
                        if (readStrongBinder2 == null) {
                            readCallback = null;
                        } else {
                            // The same lookup rule as the write callback applies, with the
                            // IReadCallback descriptor. A remote binder gets a proxy.
                            IInterface queryLocalInterface2 = readStrongBinder2.queryLocalInterface("com.huawei.hihealth.IReadCallback");
                            // As with the write callback, a local object of the wrong type is
                            // wrapped in a Proxy instead of being cast.
                            readCallback = (queryLocalInterface2 == null || !(queryLocalInterface2 instanceof IReadCallback)) ? new IReadCallback.Stub.Proxy(readStrongBinder2) : (IReadCallback) queryLocalInterface2;
                        }
                        readRecords();
                        reply.writeNoException();
                        return true;
                    case 21:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData21 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // In transaction 21, two strings precede the common callback binder.
                        data.readString();
                        data.readString();
                        ICommonCallback.Stub.asInterface(data.readStrongBinder());
                        requestAuthorization();
                        reply.writeNoException();
                        return true;
                    case 22:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData22 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // In transaction 22, the sport callback binder comes directly after the
                        // OutOfBandData, with no other field in between.
                        IBinder readStrongBinder3 = data.readStrongBinder();
                        ISportDataCallback sportDataCallback;
                        // A null binder produces a null callback.
                        if (readStrongBinder3 == null) {
                            sportDataCallback = null;
                        } else {
                            // The same lookup rule applies with the ISportDataCallback descriptor.
                            // A remote binder gets a proxy.
                            IInterface queryLocalInterface3 = readStrongBinder3.queryLocalInterface("com.huawei.hihealth.ISportDataCallback");
                            // A local object that is not an ISportDataCallback is wrapped in a
                            // Proxy instead of being cast.
                            sportDataCallback = (queryLocalInterface3 == null || !(queryLocalInterface3 instanceof ISportDataCallback)) ? new ISportDataCallback.Stub.Proxy(readStrongBinder3) : (ISportDataCallback) queryLocalInterface3;
                        }
                        registerSportCallback();
                        reply.writeNoException();
                        return true;
                    case 23:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData23 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // Transactions 23, 40, 47 and 48 carry only an optional OutOfBandData and
                        // a common callback binder.
                        ICommonCallback.Stub.asInterface(data.readStrongBinder());
                        pauseSport();
                        reply.writeNoException();
                        return true;
                    case 24:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData24 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // In transaction 24, one string precedes the callback binder. Transaction
                        // 46 has the same layout.
                        data.readString();
                        ICommonCallback.Stub.asInterface(data.readStrongBinder());
                        cancelRequest();
                        reply.writeNoException();
                        return true;
                    case 25:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData25 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // Transaction 25 has the same four-field layout as transaction 5 but calls
                        // readData.
                        HiHealthDataQuery hiHealthDataQuery3 = data.readInt() != 0 ? HiHealthDataQuery.CREATOR.createFromParcel(data) : null;
                        data.readInt();
                        IDataReadResultListener.Stub.asInterface(data.readStrongBinder());
                        readData();
                        reply.writeNoException();
                        return true;
                    case 26:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData26 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // In transaction 26, an aggregate query is the nullable parcelable,
                        // followed by an int and the listener binder.
                        HiHealthAggregateQuery hiHealthAggregateQuery = data.readInt() != 0 ? HiHealthAggregateQuery.CREATOR.createFromParcel(data) : null;
                        data.readInt();
                        IDataReadResultListener.Stub.asInterface(data.readStrongBinder());
                        queryAggregatedData();
                        reply.writeNoException();
                        return true;
                    case 27:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData27 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // Transaction 27 has the same list layout as transaction 8 but calls
                        // deleteData.
                        data.readArrayList(IHiHealthKitEx.Stub.class.getClassLoader());
                        IDataOperateListener.Stub.asInterface(data.readStrongBinder());
                        deleteData();
                        reply.writeNoException();
                        return true;
                    case 28:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData28 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // Transaction 28 reads no callback binder and returns its value directly
                        // in the reply.
                        int recordCount = getRecordCount();
                        reply.writeNoException();
                        // The int goes after the success header. For example, a count of 3 leaves
                        // the reply holding the header and then 3, and the caller reads them in
                        // that order.
                        reply.writeInt(recordCount);
                        return true;
                    case 29:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData29 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // Transaction 29 has the same two-array layout as transaction 9.
                        data.createIntArray();
                        data.createIntArray();
                        {
                            IBaseCallback.Stub.asInterface(data.readStrongBinder());
                            queryDataSummary();
                            reply.writeNoException();
                            return true;
                        }
                    case 30:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        // Transaction 30 has no OutOfBandData flag, so the sender must write only
                        // the token and this string.
                        data.readString();
                        deleteRecord();
                        reply.writeNoException();
                        return true;
                    case 31:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        // Transaction 31 likewise carries only the token and one string.
                        data.readString();
                        removeSubscription();
                        reply.writeNoException();
                        return true;
                    case 32:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData30 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // In transaction 32, a nullable capability query follows the
                        // OutOfBandData.
                        HiHealthCapabilityQuery hiHealthCapabilityQuery = data.readInt() != 0 ? HiHealthCapabilityQuery.CREATOR.createFromParcel(data) : null;
                        ICommonCallback.Stub.asInterface(data.readStrongBinder());
                        queryCapability();
                        reply.writeNoException();
                        return true;
                    case 33:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData31 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // Transaction 33 has the same layout as transaction 7.
                        HiHealthKitData hiHealthKitData2 = data.readInt() != 0 ? HiHealthKitData.CREATOR.createFromParcel(data) : null;
                        IDataOperateListener.Stub.asInterface(data.readStrongBinder());
                        unregisterDataCallback();
                        reply.writeNoException();
                        return true;
                    case 34:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData32 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // Transaction 34 reads only the optional OutOfBandData before asking for
                        // the version.
                        int versionCode = getVersionCode();
                        reply.writeNoException();
                        reply.writeInt(versionCode);
                        return true;
                    case 35:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        // Transaction 35 reads one plain int and no OutOfBandData flag or
                        // parcelable.
                        data.readInt();
                        String deviceName = getDeviceName();
                        reply.writeNoException();
                        // writeString encodes a null name as a negative length, which the reader
                        // gets back as null.
                        reply.writeString(deviceName);
                        return true;
                    case 36:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData33 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // In transaction 36, a nullable dictionary query precedes the read-result
                        // listener.
                        HealthKitDictQuery healthKitDictQuery = data.readInt() != 0 ? HealthKitDictQuery.CREATOR.createFromParcel(data) : null;
                        IDataReadResultListener.Stub.asInterface(data.readStrongBinder());
                        queryDictionary();
                        reply.writeNoException();
                        return true;
                    case 37:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData34 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // Transactions 37 and 38 share this layout: a nullable DataReportModel and
                        // a report callback binder.
                        DataReportModel dataReportModel = data.readInt() != 0 ? DataReportModel.CREATOR.createFromParcel(data) : null;
                        ReportCallback.Stub.asInterface(data.readStrongBinder());
                        reportData();
                        reply.writeNoException();
                        return true;
                    case 38:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData35 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // Transaction 38 has the same layout as transaction 37 but calls
                        // reportAggregate.
                        DataReportModel dataReportModel2 = data.readInt() != 0 ? DataReportModel.CREATOR.createFromParcel(data) : null;
                        ReportCallback.Stub.asInterface(data.readStrongBinder());
                        reportAggregate();
                        reply.writeNoException();
                        return true;
                    case 39:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData36 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // In transaction 39, a nullable StartSportParam precedes the common
                        // callback binder.
                        StartSportParam startSportParam = data.readInt() != 0 ? StartSportParam.CREATOR.createFromParcel(data) : null;
                        ICommonCallback.Stub.asInterface(data.readStrongBinder());
                        startSport();
                        reply.writeNoException();
                        return true;
                    case 40:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData37 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        ICommonCallback.Stub.asInterface(data.readStrongBinder());
                        stopSport();
                        reply.writeNoException();
                        return true;
                    case 41:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData38 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // createStringArrayList reads a count and then that many strings, and a
                        // negative count yields null. Transaction 43 reads the same list.
                        data.createStringArrayList();
                        ICommonCallback.Stub.asInterface(data.readStrongBinder());
                        unsubscribeAll();
                        reply.writeNoException();
                        return true;
                    case 42:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData39 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // In transaction 42, a nullable preference parcelable and then an int
                        // precede the listener binder.
                        HiUserPreferenceData hiUserPreferenceData = data.readInt() != 0 ? HiUserPreferenceData.CREATOR.createFromParcel(data) : null;
                        data.readInt();
                        IDataOperateListener.Stub.asInterface(data.readStrongBinder());
                        saveUserPreference();
                        reply.writeNoException();
                        return true;
                    case 43:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData40 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // Transaction 43 reads the same string list as transaction 41 but is
                        // paired with a data-operate listener.
                        data.createStringArrayList();
                        IDataOperateListener.Stub.asInterface(data.readStrongBinder());
                        removeEntries();
                        reply.writeNoException();
                        return true;
                    case 44:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData41 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // Transactions 44 and 45 share this layout: a nullable SubscribeModel and
                        // a subscription callback binder.
                        SubscribeModel subscribeModel = data.readInt() != 0 ? SubscribeModel.CREATOR.createFromParcel(data) : null;
                        ISubScribeCallback.Stub.asInterface(data.readStrongBinder());
                        subscribe();
                        reply.writeNoException();
                        return true;
                    case 45:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData42 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // Transaction 45 has the same layout as transaction 44 but calls
                        // unsubscribe.
                        SubscribeModel subscribeModel2 = data.readInt() != 0 ? SubscribeModel.CREATOR.createFromParcel(data) : null;
                        ISubScribeCallback.Stub.asInterface(data.readStrongBinder());
                        unsubscribe();
                        reply.writeNoException();
                        return true;
                    case 46:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData43 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        // Transaction 46 has the same layout as transaction 24.
                        data.readString();
                        ICommonCallback.Stub.asInterface(data.readStrongBinder());
                        cancelSubscription();
                        reply.writeNoException();
                        return true;
                    case 47:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData44 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        ICommonCallback.Stub.asInterface(data.readStrongBinder());
                        disconnect();
                        reply.writeNoException();
                        return true;
                    case 48:
                        data.enforceInterface("com.huawei.hihealth.IHiHealthKitEx");
                        OutOfBandData outOfBandData45 = data.readInt() != 0 ? OutOfBandData.CREATOR.createFromParcel(data) : null;
                        ICommonCallback.Stub.asInterface(data.readStrongBinder());
                        shutdown();
                        reply.writeNoException();
                        return true;
                    // This code skips enforceInterface, because a caller asking for the descriptor
                    // has no token to send. It answers with the descriptor string alone.
                    case IBinder.INTERFACE_TRANSACTION:
                        reply.writeString("com.huawei.hihealth.IHiHealthKitEx");
                        return true;
                    default:
                        // Binder's own onTransact handles the other system codes and returns false
                        // for a code it does not recognize.
                        return super.onTransact(code, data, reply, flags);
                }
            } catch (Throwable thrown) {
                // rethrow never returns normally, and the throw keyword here only satisfies the
                // compiler. The exception keeps its original type, such as a SecurityException
                // from enforceInterface.
                throw rethrow(thrown);
            }
        }

        /**
         * Transaction 24 runs this after a string and a common callback binder have been read.
         */
        public abstract void cancelRequest();

        /**
         * Transaction 46 runs this after a string and a common callback binder have been read.
         */
        public abstract void cancelSubscription();

        /**
         * Transaction 10 runs this after an int and a data-operate listener have been read.
         */
        public abstract void clearData();

        /**
         * Transaction 27 runs this after a list and a data-operate listener have been read.
         */
        public abstract void deleteData();

        /**
         * Transaction 47 runs this with only the OutOfBandData and the callback consumed.
         */
        public abstract void disconnect();

        /**
         * Transaction 13 runs this.
         */
        public abstract void pauseRealTimeMonitoring();

        /**
         * Transaction 3 runs this.
         */
        public abstract void pauseSession();

        /**
         * Transaction 23 runs this.
         */
        public abstract void pauseSport();

        /**
         * Transaction 26 runs this after the aggregate query, an int and the listener have been
         * read.
         */
        public abstract void queryAggregatedData();

        /**
         * Transaction 32 runs this after the capability query and the callback have been read.
         */
        public abstract void queryCapability();

        /**
         * Transaction 16 runs this after a string and a real-time callback have been read.
         */
        public abstract void queryCategory();

        /**
         * Transaction 6 runs this.
         */
        public abstract void queryData();

        /**
         * Transaction 29 runs this after two int arrays and a base callback have been read.
         */
        public abstract void queryDataSummary();

        /**
         * Transaction 36 runs this.
         */
        public abstract void queryDictionary();

        /**
         * The int it returns becomes the payload of transaction 28's reply.
         */
        public abstract int getRecordCount();

        /**
         * Transaction 9 runs this.
         */
        public abstract void queryStatistics();

        /**
         * Transaction 25 runs this.
         */
        public abstract void readData();

        /**
         * Transaction 20 runs this once the read callback has been resolved.
         */
        public abstract void readRecords();

        /**
         * Transaction 12 runs this.
         */
        public abstract void registerRealTimeCallback();

        /**
         * Transaction 22 runs this once the sport callback has been resolved.
         */
        public abstract void registerSportCallback();

        /**
         * Transaction 43 runs this.
         */
        public abstract void removeEntries();

        /**
         * Transaction 38 runs this.
         */
        public abstract void reportAggregate();

        /**
         * Transaction 37 runs this.
         */
        public abstract void reportData();

        /**
         * Transaction 21 runs this after two strings and a callback have been read.
         */
        public abstract void requestAuthorization();

        /**
         * Transaction 4 runs this.
         */
        public abstract void resumeSession();

        /**
         * Transaction 42 runs this.
         */
        public abstract void saveUserPreference();

        /**
         * Transaction 48 runs this.
         */
        public abstract void shutdown();

        /**
         * Transaction 17 runs this.
         */
        public abstract void startMonitoring();

        /**
         * Transaction 11 runs this.
         */
        public abstract void startRealTimeMonitoring();

        /**
         * Transaction 1 runs this.
         */
        public abstract void startSession();

        /**
         * Transaction 39 runs this.
         */
        public abstract void startSport();

        /**
         * Transaction 18 runs this.
         */
        public abstract void stopMonitoring();

        /**
         * Transaction 15 runs this.
         */
        public abstract void stopRealTimeMonitoring();

        /**
         * Transaction 2 runs this.
         */
        public abstract void stopSession();

        /**
         * Transaction 40 runs this.
         */
        public abstract void stopSport();

        /**
         * Transaction 44 runs this.
         */
        public abstract void subscribe();

        /**
         * Transaction 33 runs this.
         */
        public abstract void unregisterDataCallback();

        /**
         * Transaction 14 runs this.
         */
        public abstract void unregisterRealTimeCallback();

        /**
         * Transaction 45 runs this.
         */
        public abstract void unsubscribe();

        /**
         * Transaction 41 runs this after a string list and a callback have been read.
         */
        public abstract void unsubscribeAll();

        /**
         * Transaction 8 runs this.
         */
        public abstract void updateRecords();

        /**
         * Transaction 7 runs this.
         */
        public abstract void writeData();

        /**
         * Transaction 19 runs this once the write callback has been resolved.
         */
        public abstract void writeRecords();

        /**
         * Implements only the five methods that IHiHealthKitEx declares itself, not the abstract
         * methods Stub adds. It holds no binder and no state.
         */
        public static class Proxy implements IHiHealthKitEx {
            @Override
            public final IBinder asBinder() {
                // Returning null means this object offers no binder that could be passed across
                // processes.
                return null;
            }

            @Override
            public final void removeSubscription() {
                // throw null raises a NullPointerException, as do the other four methods of this
                // class.
                throw null;
            }

            @Override
            public final int getVersionCode() {
                throw null;
            }

            @Override
            public final void deleteRecord() {
                throw null;
            }

            @Override
            public final String getDeviceName() {
                throw null;
            }

            @Override
            public final void release() {
                throw null;
            }
        }
    }

    void deleteRecord();

    String getDeviceName();

    void release();

    void removeSubscription();

    /**
     * Has the same shape as Stub.Proxy: asBinder yields null, and each of the five interface
     * methods raises a NullPointerException through throw null.
     */
    class Default implements IHiHealthKitEx {
        @Override
        public final IBinder asBinder() {
            // With no binder behind it, the object cannot be sent across processes.
            return null;
        }

        @Override
        public final void removeSubscription() {
            throw null;
        }

        @Override
        public final int getVersionCode() {
            throw null;
        }

        @Override
        public final void deleteRecord() {
            throw null;
        }

        @Override
        public final String getDeviceName() {
            throw null;
        }

        @Override
        public final void release() {
            throw null;
        }
    }
}
