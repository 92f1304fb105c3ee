/*
 * Defines a Binder contract and its three sides: Stub is the receiving end, while Proxy and
 * Default are local IHiHealthKit objects that forward nothing. Stub.onTransact takes an integer
 * transaction code and checks the interface token. It then reads that call's fields from the
 * incoming Parcel in exactly the order the sender wrote them, runs the matching abstract method
 * and writes the reply. Codes 1 to 52 each map to one method, and getVersionCode,
 * getStatisticsJson and getSessionId also write their result after the no-exception header. Any
 * other code is passed to Binder.onTransact.
 */
package com.huawei.hihealth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hihealth.model.EventTypeInfo;
import com.huawei.hihealth.model.SubscribeModel;
import com.huawei.hihealth.model.Subscriber;
import com.huawei.hihealth.option.HiHealthCapabilityQuery;

/**
 * The interface declares only five methods, so a caller holding just an IHiHealthKit reference can
 * reach getVersionCode, getSessionId, unregisterAll, disconnect and reset. Every other operation
 * exists only as an abstract method of Stub.
 */
public interface IHiHealthKit extends IInterface{
	
    /**
     * A concrete subclass must implement every abstract method below plus the five interface
     * methods, because onTransact dispatches to all of them. Being a Binder, an instance can serve
     * as the receiving end of a connection.
     */
    abstract class Stub extends Binder implements IHiHealthKit{
		
        /**
         * Holds no binder: asBinder returns null and each other method throws a
         * NullPointerException, which is what throw null does in Java, so no call made through
         * this class reaches a Stub.
         */
        public static class Proxy implements IHiHealthKit{
			
            public final IBinder asBinder(){
                return null;
            }

            public final String getSessionId(){
                throw null;
            }

            public final void unregisterAll(){
                throw null;
            }

            public final void reset(){
                throw null;
            }

            public final int getVersionCode(){
                throw null;
            }

            public final void disconnect(){
                throw null;
            }
        }

        /**
         * onTransact invokes each of these with no arguments, and only after that call's Parcel
         * fields have been read. All of them return nothing except getStatisticsJson.
         */
        public abstract void cancelAuthorization();

        public abstract void cancelRealTimeSubscription();

        public abstract void deleteData();

        public abstract void disableListener();

        public abstract void enableListener();

        public abstract void getAppPermission();

        public abstract void getDeviceInfo();

        public abstract void getDictionary();

        /**
         * This is the only abstract method here with a result. Code 35 writes the returned string
         * into the reply after writeNoException, so a null return goes out as a null string.
         */
        public abstract String getStatisticsJson();

        public abstract void getServiceStatus();

        public abstract void getSupportedDevices();

        public abstract void getUserInfo();

        public abstract void getUserPreferences();

        public abstract void insertData();

        public abstract void insertDataList();

        public abstract void queryCapability();

        public abstract void queryData();

        public abstract void queryDataAsync();

        public abstract void queryDataWithCount();

        public abstract void queryDictionary();

        public abstract void queryRecordsByIds();

        public abstract void readCustomData();

        public abstract void readStatistics();

        public abstract void readStatisticsDetail();

        public abstract void registerEventListener();

        public abstract void registerListener();

        public abstract void registerSportDataCallback();

        public abstract void reportData();

        public abstract void reportDataAsync();

        public abstract void requestAuthorization();

        public abstract void setUserPreference();

        public abstract void startRealTimeData();

        public abstract void startRealTimeMonitor();

        public abstract void startRealTimeTracking();

        public abstract void startSport();

        public abstract void startSubscribe();

        public abstract void stopRealTimeData();

        public abstract void stopRealTimeMonitor();

        public abstract void stopSubscribe();

        public abstract void subscribe();

        public abstract void syncData();

        public abstract void unregisterEventListener();

        public abstract void unregisterListener();

        public abstract void unsubscribe();

        public abstract void updateData();

        public abstract void updateDataList();

        public abstract void writeCustomData();

        public Stub(){
        }

        /**
         * Returns the Stub itself because the local object is its own Binder; Proxy and Default
         * return null instead.
         */
        public final IBinder asBinder(){
            return this;
        }

        /**
         * i is the transaction code, parcel holds the incoming data, parcel1 is the reply and j
         * holds the flags. The codes are tested one after another, and each handled branch returns
         * true. Every branch except the first starts with enforceInterface, which throws a
         * SecurityException when the token the caller wrote does not match this descriptor.
         */
        public final boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
            throws RemoteException{
            // This code is answered before any token check by writing only the descriptor string
            // into the reply, with no exception header, so the reply holds just the interface
            // name.
            if(i == 1598968902){
                parcel1.writeString("com.huawei.hihealth.IHiHealthKit");
                return true;
            }
            // Codes 1 to 4 share one layout: an int, then a listener binder that
            // ICommonListener.Stub.asInterface turns into an interface object. A Parcel is read
            // sequentially, so skipping the int would make readStrongBinder consume the int's
            // bytes instead of the binder.
            if(i == 1){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readInt();
                ICommonListener.Stub.asInterface(parcel.readStrongBinder());
                unregisterListener();
                // writeNoException puts the success header first in the reply, and the caller's
                // readException checks this header before anything else in the reply.
                parcel1.writeNoException();
                return true;
            }
            if(i == 2){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readInt();
                ICommonListener.Stub.asInterface(parcel.readStrongBinder());
                registerListener();
                parcel1.writeNoException();
                return true;
            }
            if(i == 3){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readInt();
                ICommonListener.Stub.asInterface(parcel.readStrongBinder());
                disableListener();
                parcel1.writeNoException();
                return true;
            }
            if(i == 4){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readInt();
                ICommonListener.Stub.asInterface(parcel.readStrongBinder());
                enableListener();
                parcel1.writeNoException();
                return true;
            }
            // Codes 5 and 25 read an int, a presence flag with an optional HiHealthDataQuery,
            // another int, then the listener binder. The flag is how a nullable Parcelable
            // travels: zero means the sender wrote null and no object body follows, and nonzero
            // means createFromParcel consumes the object's fields next.
            if(i == 5){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readInt();
                if(parcel.readInt() != 0){
                    HiHealthDataQuery query = HiHealthDataQuery.CREATOR.createFromParcel(parcel);
                }
                parcel.readInt();
                IDataReadResultListener.Stub.asInterface(parcel.readStrongBinder());
                queryData();
                parcel1.writeNoException();
                return true;
            }
            // Same as code 5 but without the second int after the query, so the binder follows the
            // optional object directly; applying the other layout would shift every later read by
            // one int.
            if(i == 6){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readInt();
                if(parcel.readInt() != 0){
                    HiHealthDataQuery query = HiHealthDataQuery.CREATOR.createFromParcel(parcel);
                }
                IDataReadResultListener.Stub.asInterface(parcel.readStrongBinder());
                queryDataAsync();
                parcel1.writeNoException();
                return true;
            }
            // Insert (7) and update (34) share this layout: an int, an optional HiHealthKitData
            // behind its presence flag, then an IDataOperateListener binder.
            if(i == 7){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readInt();
                if(parcel.readInt() != 0){
                    HiHealthKitData data = HiHealthKitData.CREATOR.createFromParcel(parcel);
                }
                IDataOperateListener.Stub.asInterface(parcel.readStrongBinder());
                insertData();
                parcel1.writeNoException();
                return true;
            }
            // The list is read with readArrayList and this class's loader, which must be able to
            // load whatever element classes the sender wrote. Code 36 instead uses
            // createTypedArrayList, so the two list calls expect different encodings on the
            // sending side.
            if(i == 8){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readInt();
                parcel.readArrayList(IHiHealthKit.Stub.class.getClassLoader());
                IDataOperateListener.Stub.asInterface(parcel.readStrongBinder());
                insertDataList();
                parcel1.writeNoException();
                return true;
            }
            // Statistics calls 9, 29 and 35 read the same fields: an int, two int arrays, then an
            // IBaseCallback binder. They differ only in which method runs and in 35 writing a
            // string result.
            if(i == 9){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readInt();
                parcel.createIntArray();
                parcel.createIntArray();
                IBaseCallback.Stub.asInterface(parcel.readStrongBinder());
                readStatistics();
                parcel1.writeNoException();
                return true;
            }
            // Two ints precede the listener here; reading only one would leave readStrongBinder
            // starting on the second int's bytes.
            if(i == 10){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readInt();
                parcel.readInt();
                IDataOperateListener.Stub.asInterface(parcel.readStrongBinder());
                deleteData();
                parcel1.writeNoException();
                return true;
            }
            // Codes 11 to 15, 17 and 18 share the shortest layout with a callback: one int and an
            // IRealTimeDataCallback binder. Code 16 is the same except for a string between the
            // two.
            if(i == 11){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readInt();
                IRealTimeDataCallback.Stub.asInterface(parcel.readStrongBinder());
                startRealTimeData();
                parcel1.writeNoException();
                return true;
            }
            if(i == 12){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readInt();
                IRealTimeDataCallback.Stub.asInterface(parcel.readStrongBinder());
                stopRealTimeData();
                parcel1.writeNoException();
                return true;
            }
            if(i == 13){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readInt();
                IRealTimeDataCallback.Stub.asInterface(parcel.readStrongBinder());
                startRealTimeMonitor();
                parcel1.writeNoException();
                return true;
            }
            if(i == 14){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readInt();
                IRealTimeDataCallback.Stub.asInterface(parcel.readStrongBinder());
                stopRealTimeMonitor();
                parcel1.writeNoException();
                return true;
            }
            if(i == 15){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readInt();
                IRealTimeDataCallback.Stub.asInterface(parcel.readStrongBinder());
                startRealTimeTracking();
                parcel1.writeNoException();
                return true;
            }
            // The only real-time call that carries a string, read between the leading int and the
            // callback binder.
            if(i == 16){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readInt();
                parcel.readString();
                IRealTimeDataCallback.Stub.asInterface(parcel.readStrongBinder());
                cancelRealTimeSubscription();
                parcel1.writeNoException();
                return true;
            }
            if(i == 17){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readInt();
                IRealTimeDataCallback.Stub.asInterface(parcel.readStrongBinder());
                startSubscribe();
                parcel1.writeNoException();
                return true;
            }
            if(i == 18){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readInt();
                IRealTimeDataCallback.Stub.asInterface(parcel.readStrongBinder());
                stopSubscribe();
                parcel1.writeNoException();
                return true;
            }
            // Reads two strings, a byte array and a third string, then the callback binder. Unlike
            // most branches, it resolves the binder by hand instead of calling a Stub.asInterface
            // helper.
            if(i == 19){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readString();
                parcel.readString();
                parcel.createByteArray();
                parcel.readString();
                android.os.IBinder ibinder = parcel.readStrongBinder();
                // A null binder skips the lookup entirely, so no callback object is made.
                if(ibinder != null){
                    // queryLocalInterface returns an object only when the binder lives in this
                    // process. For a caller in another process it returns null and a proxy is
                    // made around the binder.
                    android.os.IInterface iinterface = ibinder.queryLocalInterface("com.huawei.hihealth.IWriteCallback");
                    // The instanceof test guards the cast: a local object found under this
                    // descriptor but of another type falls through to wrapping the binder in a
                    // Proxy.
                    if(iinterface != null && iinterface instanceof IWriteCallback){
                        IWriteCallback iwritecallback = (IWriteCallback)iinterface;
                    } else{
                        IWriteCallback iwritecallback = new IWriteCallback.Stub.Proxy(ibinder);
                    }
                }
                writeCustomData();
                parcel1.writeNoException();
                return true;
            }
            // Reads two strings, then resolves an IReadCallback with the same local-or-proxy
            // lookup as code 19.
            if(i == 20){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readString();
                parcel.readString();
                android.os.IBinder ibinder1 = parcel.readStrongBinder();
                if(ibinder1 != null){
                    android.os.IInterface iinterface1 = ibinder1.queryLocalInterface("com.huawei.hihealth.IReadCallback");
                    if(iinterface1 != null && iinterface1 instanceof IReadCallback){
                        IReadCallback ireadcallback = (IReadCallback)iinterface1;
                    } else{
                        IReadCallback ireadcallback = new IReadCallback.Stub.Proxy(ibinder1);
                    }
                }
                readCustomData();
                parcel1.writeNoException();
                return true;
            }
            if(i == 21){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readString();
                parcel.readString();
                ICommonCallback.Stub.asInterface(parcel.readStrongBinder());
                getDictionary();
                parcel1.writeNoException();
                return true;
            }
            // The callback binder is the whole payload of this call, with no other fields before
            // it.
            if(i == 22){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                android.os.IBinder ibinder2 = parcel.readStrongBinder();
                if(ibinder2 != null){
                    android.os.IInterface iinterface2 = ibinder2.queryLocalInterface("com.huawei.hihealth.ISportDataCallback");
                    if(iinterface2 != null && iinterface2 instanceof ISportDataCallback){
                        ISportDataCallback isportdatacallback = (ISportDataCallback)iinterface2;
                    } else{
                        ISportDataCallback isportdatacallback = new ISportDataCallback.Stub.Proxy(ibinder2);
                    }
                }
                registerSportDataCallback();
                parcel1.writeNoException();
                return true;
            }
            // Codes 23, 27, 51 and 52 send only an ICommonCallback binder after the token.
            if(i == 23){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                ICommonCallback.Stub.asInterface(parcel.readStrongBinder());
                getUserInfo();
                parcel1.writeNoException();
                return true;
            }
            // Reads an int and a string, in that order, before its ICommonCallback binder.
            if(i == 24){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readInt();
                parcel.readString();
                ICommonCallback.Stub.asInterface(parcel.readStrongBinder());
                getDeviceInfo();
                parcel1.writeNoException();
                return true;
            }
            if(i == 25){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readInt();
                if(parcel.readInt() != 0){
                    HiHealthDataQuery query = HiHealthDataQuery.CREATOR.createFromParcel(parcel);
                }
                parcel.readInt();
                IDataReadResultListener.Stub.asInterface(parcel.readStrongBinder());
                queryDataWithCount();
                parcel1.writeNoException();
                return true;
            }
            // Reads one int before the ICommonCallback binder, unlike code 27, which sends the
            // binder alone.
            if(i == 26){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readInt();
                ICommonCallback.Stub.asInterface(parcel.readStrongBinder());
                requestAuthorization();
                parcel1.writeNoException();
                return true;
            }
            if(i == 27){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                ICommonCallback.Stub.asInterface(parcel.readStrongBinder());
                cancelAuthorization();
                parcel1.writeNoException();
                return true;
            }
            // The binder is read raw, with no asInterface wrapping, before the interface method
            // unregisterAll runs.
            if(i == 28){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readStrongBinder();
                unregisterAll();
                parcel1.writeNoException();
                return true;
            }
            if(i == 29){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readInt();
                parcel.createIntArray();
                parcel.createIntArray();
                IBaseCallback.Stub.asInterface(parcel.readStrongBinder());
                readStatisticsDetail();
                parcel1.writeNoException();
                return true;
            }
            // Codes 30 and 31 each read one string and call the interface methods disconnect and
            // reset, which a subclass must supply because Stub leaves them abstract.
            if(i == 30){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readString();
                disconnect();
                parcel1.writeNoException();
                return true;
            }
            if(i == 31){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readString();
                reset();
                parcel1.writeNoException();
                return true;
            }
            // The only call with no fields after the token. The version is written after
            // writeNoException because the caller reads the header before the int.
            if(i == 32){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                int versionCode = getVersionCode();
                parcel1.writeNoException();
                parcel1.writeInt(versionCode);
                return true;
            }
            // Reads an int, then a presence flag with an optional HiHealthCapabilityQuery, then an
            // ICommonCallback binder.
            if(i == 33){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readInt();
                if(parcel.readInt() != 0){
                    HiHealthCapabilityQuery query = HiHealthCapabilityQuery.CREATOR.createFromParcel(parcel);
                }
                ICommonCallback.Stub.asInterface(parcel.readStrongBinder());
                queryCapability();
                parcel1.writeNoException();
                return true;
            }
            if(i == 34){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readInt();
                if(parcel.readInt() != 0){
                    HiHealthKitData data = HiHealthKitData.CREATOR.createFromParcel(parcel);
                }
                IDataOperateListener.Stub.asInterface(parcel.readStrongBinder());
                updateData();
                parcel1.writeNoException();
                return true;
            }
            // Same reads as code 9, but the String from getStatisticsJson is written to the reply
            // after the success header.
            if(i == 35){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readInt();
                parcel.createIntArray();
                parcel.createIntArray();
                IBaseCallback.Stub.asInterface(parcel.readStrongBinder());
                String result = getStatisticsJson();
                parcel1.writeNoException();
                parcel1.writeString(result);
                return true;
            }
            // Reads an int, then a typed HiHealthKitData list; a list written in the untyped form
            // that code 8 expects would not decode here.
            if(i == 36){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readInt();
                parcel.createTypedArrayList(HiHealthKitData.CREATOR);
                IDataOperateListener.Stub.asInterface(parcel.readStrongBinder());
                updateDataList();
                parcel1.writeNoException();
                return true;
            }
            // Reads one int and replies with the session id string after the header.
            if(i == 37){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readInt();
                String sessionId = getSessionId();
                parcel1.writeNoException();
                parcel1.writeString(sessionId);
                return true;
            }
            // Report calls 38 and 39 start straight at the presence flag, with no leading int, and
            // end with a ReportCallback binder.
            if(i == 38){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                if(parcel.readInt() != 0){
                    DataReportModel model = DataReportModel.CREATOR.createFromParcel(parcel);
                }
                ReportCallback.Stub.asInterface(parcel.readStrongBinder());
                reportData();
                parcel1.writeNoException();
                return true;
            }
            if(i == 39){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                if(parcel.readInt() != 0){
                    DataReportModel model = DataReportModel.CREATOR.createFromParcel(parcel);
                }
                ReportCallback.Stub.asInterface(parcel.readStrongBinder());
                reportDataAsync();
                parcel1.writeNoException();
                return true;
            }
            // Reads an optional HealthKitDictQuery, then an IDataReadResultListener, with no
            // leading int.
            if(i == 40){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                if(parcel.readInt() != 0){
                    HealthKitDictQuery query = HealthKitDictQuery.CREATOR.createFromParcel(parcel);
                }
                IDataReadResultListener.Stub.asInterface(parcel.readStrongBinder());
                queryDictionary();
                parcel1.writeNoException();
                return true;
            }
            // Reads three strings and an int before its ICommonCallback binder.
            if(i == 41){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readString();
                parcel.readString();
                parcel.readString();
                parcel.readInt();
                ICommonCallback.Stub.asInterface(parcel.readStrongBinder());
                syncData();
                parcel1.writeNoException();
                return true;
            }
            // Reads an optional StartSportParam, then an ICommonCallback binder.
            if(i == 42){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                if(parcel.readInt() != 0){
                    StartSportParam param = StartSportParam.CREATOR.createFromParcel(parcel);
                }
                ICommonCallback.Stub.asInterface(parcel.readStrongBinder());
                startSport();
                parcel1.writeNoException();
                return true;
            }
            // Codes 43 and 45 both read a string list with createStringArrayList; 43 then reads an
            // ICommonCallback binder and 45 an IDataOperateListener.
            if(i == 43){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.createStringArrayList();
                ICommonCallback.Stub.asInterface(parcel.readStrongBinder());
                queryRecordsByIds();
                parcel1.writeNoException();
                return true;
            }
            // The int comes after the optional HiUserPreferenceData, the reverse of the insert and
            // update layout, where the int leads.
            if(i == 44){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                if(parcel.readInt() != 0){
                    HiUserPreferenceData data = HiUserPreferenceData.CREATOR.createFromParcel(parcel);
                }
                parcel.readInt();
                IDataOperateListener.Stub.asInterface(parcel.readStrongBinder());
                setUserPreference();
                parcel1.writeNoException();
                return true;
            }
            if(i == 45){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.createStringArrayList();
                IDataOperateListener.Stub.asInterface(parcel.readStrongBinder());
                getUserPreferences();
                parcel1.writeNoException();
                return true;
            }
            // Subscribe (46) and unsubscribe (47) read the same optional SubscribeModel followed
            // by an ISubScribeCallback binder.
            if(i == 46){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                if(parcel.readInt() != 0){
                    SubscribeModel model = SubscribeModel.CREATOR.createFromParcel(parcel);
                }
                ISubScribeCallback.Stub.asInterface(parcel.readStrongBinder());
                subscribe();
                parcel1.writeNoException();
                return true;
            }
            if(i == 47){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                if(parcel.readInt() != 0){
                    SubscribeModel model = SubscribeModel.CREATOR.createFromParcel(parcel);
                }
                ISubScribeCallback.Stub.asInterface(parcel.readStrongBinder());
                unsubscribe();
                parcel1.writeNoException();
                return true;
            }
            // Codes 48 and 49 carry two nullable objects in a row, each with its own flag. If a
            // sender wrote a Subscriber but a null EventTypeInfo, the flags read 1 then 0, so only
            // Subscriber.CREATOR consumes bytes before the binder.
            if(i == 48){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                Subscriber subscriber = null;
                if(parcel.readInt() != 0)
                    subscriber = Subscriber.CREATOR.createFromParcel(parcel);
                EventTypeInfo eventtypeinfo = null;
                if(parcel.readInt() != 0)
                    eventtypeinfo = EventTypeInfo.CREATOR.createFromParcel(parcel);
                ICommonCallback.Stub.asInterface(parcel.readStrongBinder());
                registerEventListener();
                parcel1.writeNoException();
                return true;
            }
            if(i == 49){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                Subscriber subscriber1 = null;
                if(parcel.readInt() != 0)
                    subscriber1 = Subscriber.CREATOR.createFromParcel(parcel);
                EventTypeInfo eventtypeinfo1 = null;
                if(parcel.readInt() != 0)
                    eventtypeinfo1 = EventTypeInfo.CREATOR.createFromParcel(parcel);
                ICommonCallback.Stub.asInterface(parcel.readStrongBinder());
                unregisterEventListener();
                parcel1.writeNoException();
                return true;
            }
            // Reads a single string before the ICommonCallback binder.
            if(i == 50){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                parcel.readString();
                ICommonCallback.Stub.asInterface(parcel.readStrongBinder());
                getAppPermission();
                parcel1.writeNoException();
                return true;
            }
            if(i == 51){
                parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
                ICommonCallback.Stub.asInterface(parcel.readStrongBinder());
                getSupportedDevices();
                parcel1.writeNoException();
                return true;
            }
            // Any code not matched above goes to Binder.onTransact, which returns false for codes
            // it does not handle.
            if(i != 52)
                return super.onTransact(i, parcel, parcel1, j);
            // Code 52 reaches here by elimination and reads only an ICommonCallback binder before
            // getServiceStatus.
            parcel.enforceInterface("com.huawei.hihealth.IHiHealthKit");
            ICommonCallback.Stub.asInterface(parcel.readStrongBinder());
            getServiceStatus();
            parcel1.writeNoException();
            return true;
        }
    }

    /**
     * Another binderless IInterface: asBinder returns null and each of the five interface methods
     * throws a NullPointerException.
     */
    class Default implements IHiHealthKit{

        public final IBinder asBinder(){
            return null;
        }

        public final void unregisterAll(){
            throw null;
        }

        public final void reset(){
            throw null;
        }

        public final int getVersionCode(){
            throw null;
        }

        public final void disconnect(){
            throw null;
        }

        public final String getSessionId(){
            throw null;
        }
    }

    /**
     * Code 32 sends this value back to the remote caller as an int.
     */
    int getVersionCode();

    /**
     * Code 37 sends this back as a string.
     */
    String getSessionId();

    /**
     * Code 28 runs this after reading one binder.
     */
    void unregisterAll();

    /**
     * Code 30 runs this after reading one string.
     */
    void disconnect();

    /**
     * Code 31 runs this after reading one string.
     */
    void reset();

}
