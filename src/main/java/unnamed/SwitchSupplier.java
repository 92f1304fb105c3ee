/*
 * Returns a value chosen by kind each time it is invoked, with nothing cached between calls. The
 * values include random ids, fallback map-service results with fixed messages, reflective lookups
 * of non-public database and input-method members, JSON and Unit serial descriptors, new
 * fragments, a work-info DAO, or Unit. Kind 11 builds a kind 10 supplier to find its starting
 * method. Kind 1 always throws NullPointerException, since that is what throw null does.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ImmLeaksCleaner;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.room.RoomDatabase;
import androidx.work.impl.model.RawWorkInfoDao_Impl;

import cn.solmeza.tanxian.app.ui.activity.InformationSupplementActivity;
import cn.solmeza.tanxian.app.ui.activity.RoadBookMainActivity;
import cn.solmeza.tanxian.app.ui.activity.mine.MineSystemSettingActivity;
import cn.solmeza.tanxian.app.ui.activity.rescue.MyJiuYuanRescuerInfoActivity;
import cn.solmeza.tanxian.app.ui.activity.rescue.RescueApprovalPassedActivity;
import cn.solmeza.tanxian.app.ui.fragment.RoadBookHomeFragment;
import cn.solmeza.tanxian.app.ui.fragment.RoadBookMineFragment;
import cn.solmeza.tanxian.maplib.geo.MapServiceResult;
import cn.solmeza.tanxian.maplib.provider.amap.AmapMapController;
import cn.solmeza.tanxian.maplib.provider.amap.AmapMapToolController;
import cn.solmeza.tanxian.maplib.tool.MapToolControllerKt;
import cn.solmeza.tanxian.maplib.tool.MapToolMode;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;
import kotlin.text.CharDirectionality;
import kotlin.text.StringsKt;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

public final class SwitchSupplier implements Function0 {
    /**
     * Selects the case run by invoke and is fixed at construction.
     */
    public final int kind;

    public final Object owner;

    /**
     * Leaves owner null, so kind 28 would then hand null to the work-info DAO constructor.
     */
    public SwitchSupplier(int kind) {
        this(null, kind);
    }

    /**
     * owner is read only by kind 28 (the work database).
     */
    public SwitchSupplier(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Shared empty list passed as the result list by the fallback cases.
        EmptyList emptyList = EmptyList.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object rv = null;
        switch (kind) {
            case 0:
                // Random.nextInt(bound) yields 0 to bound minus 1 for a positive bound, so the
                // result is never below 65536 and stays under 65536 plus the bound.
                return Random.Default.nextInt(com.amap.api.navi.R.id.anchored) + 65536;
            case 1:
                throw null;
            // Cases 2 to 6 each build a fallback result with the empty list, a null second value
            // and a fixed message of their own.
            case 2:
                return MapServiceResult.Companion.fromFallback(emptyList, null, "公交站点查询超时");
            case 3:
                return MapServiceResult.Companion.fromFallback(emptyList, null, "行政区查询超时");
            case 4:
                return MapServiceResult.Companion.fromFallback(emptyList, null, "正向地理编码超时");
            case 5:
                return MapServiceResult.Companion.fromFallback(emptyList, null, "输入提示查询超时");
            case 6:
                return MapServiceResult.Companion.fromFallback(emptyList, null, "POI 搜索超时");
            case 7:
                {
                    // Only touches the controller class so that its static state is initialised.
                    AtomicLong counter = AmapMapController.idCounter;
                    return null;
                }
            case 8:
                {
                    AmapMapToolController controller = new AmapMapToolController();
                    MapToolMode mode = MapToolMode.NONE;
                    MapToolControllerKt.createDefaultSession();
                    return controller;
                }
            case 9:
                {
                    // Maps each directionality value to its enum entry.
                    EnumEntries entries = CharDirectionality.getEntries();
                    // The map is sized from the entry count through mapCapacity, which leaves room
                    // under the load factor; any capacity below 16 is raised to 16.
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
                    Map map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                    for (Object entry : (AbstractList) entries) {
                        // Keys are each entry's int value; if two entries shared a value, the
                        // later one would win.
                        map.put(((CharDirectionality) entry).getValue(), entry);
                    }
                    return map;
                }
            case 10:
                {
                    try {
                        // getThreadSession is a non-public SQLiteDatabase method, so it is looked
                        // up reflectively and made accessible; any Throwable, including the method
                        // not existing on this platform, leaves the result null.
                        Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                        method.setAccessible(true);
                        rv = method;
                    } catch (Throwable e) {
                        // Hidden API not available; no method is returned.
                    }
                    return rv;
                }
            case 11:
                try {
                    // Reuses kind 10 to get the session method, then looks for
                    // beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal) on
                    // that method's return type; a null session method or any Throwable gives
                    // null.
                    Method threadSessionMethod = (Method) new SwitchSupplier(10).invoke();
                    if (threadSessionMethod != null) {
                        Class returnType = threadSessionMethod.getReturnType();
                        if (returnType != null) {
                            rv = returnType.getDeclaredMethod("beginTransaction", int.class,
                                    SQLiteTransactionListener.class, int.class, CancellationSignal.class);
                        }
                    }
                } catch (Throwable e) {
                    // Hidden API not available; no method is returned.
                }
                return rv;
            case 12:
            case 15:
            case 16:
                // Kinds 12, 15 and 16, like 21, 22 and 24, return Unit with no other work.
                return unit;
            case 13:
                {
                    ImmLeaksCleaner.Cleaner cleaner;
                    try {
                        // All three private InputMethodManager fields must be found for a working
                        // cleaner; a missing one yields the failed-initialization cleaner instead.
                        Field servedView = InputMethodManager.class.getDeclaredField("mServedView");
                        servedView.setAccessible(true);
                        Field nextServedView = InputMethodManager.class.getDeclaredField("mNextServedView");
                        nextServedView.setAccessible(true);
                        Field h = InputMethodManager.class.getDeclaredField("mH");
                        h.setAccessible(true);
                        // The constructor takes the handler field first, then the served and
                        // next-served view fields, which is not the order they were looked up in.
                        cleaner = new ImmLeaksCleaner.ValidCleaner(h, servedView, nextServedView);
                    } catch (NoSuchFieldException e) {
                        cleaner = ImmLeaksCleaner.FailedInitialization.INSTANCE;
                    }
                    return cleaner;
                }
            case 14:
                {
                    int stability = InformationSupplementActivity.stability;
                    return unit;
                }
            case 17:
                {
                    JsonElementSerializer elementSerializer = JsonElementSerializer.INSTANCE;
                    // Cases 17 to 20 first reference JsonElementSerializer, then return the
                    // descriptor of the primitive, null, object or array serializer respectively.
                    return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
                }
            case 18:
                {
                    JsonElementSerializer elementSerializer = JsonElementSerializer.INSTANCE;
                    return JsonNullSerializer.INSTANCE.getDescriptor();
                }
            case 19:
                {
                    JsonElementSerializer elementSerializer = JsonElementSerializer.INSTANCE;
                    return JsonObjectSerializer.INSTANCE.getDescriptor();
                }
            case 20:
                {
                    JsonElementSerializer elementSerializer = JsonElementSerializer.INSTANCE;
                    return JsonArraySerializer.INSTANCE.getDescriptor();
                }
            case 21:
                {
                    return unit;
                }
            case 22:
                {
                    return unit;
                }
            case 23:
                {
                    SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                    // With the constant name and OBJECT kind both checks pass, so this returns an
                    // object-kind descriptor named kotlin.Unit with no type parameters. The
                    // builder gets no elements, so the element count passed is 0.
                    if (!StringsKt.isBlank("kotlin.Unit")) {
                        StructureKind classKind = StructureKind.CLASS.INSTANCE;
                        StructureKind objectKind = StructureKind.OBJECT.INSTANCE;
                        if (objectKind != classKind) {
                            ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder("kotlin.Unit");
                            rv = new SerialDescriptorImpl("kotlin.Unit", objectKind, builder.getElementNames$kotlinx_serialization_core().size(),
                                    ArraysKt.toList(typeParameters), builder);
                        } else {
                            ExceptionThrower.throwIllegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                        }
                    } else {
                        ExceptionThrower.throwIllegalArgument("Blank serial names are prohibited");
                    }
                    return rv;
                }
            case 24:
                {
                    return unit;
                }
            case 25:
                {
                    // Cases 25 and 26 create a new fragment on every call.
                    return new RoadBookHomeFragment();
                }
            case 26:
                {
                    return new RoadBookMineFragment();
                }
            case 27:
                return Boolean.TRUE;
            case 28:
                // The owner is cast to RoomDatabase, so a non-null owner of another type throws
                // ClassCastException here.
                return new RawWorkInfoDao_Impl((RoomDatabase) this.owner);
            default:
                // Every kind above 28 or below 0 ends here.
                throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
        }
    }
}
