/*
 * Bundles many small per-item conversions behind one Function1, chosen by the kind given at
 * construction. They include describing route paths and preference entries as text, picking names
 * from offline regions, rendering bytes as two hex digits, narrowing coroutine context elements,
 * mapping route plan items to ids or marker specs, and pulling services from a map provider
 * factory. Each branch casts the argument to its own expected type, so callers must pair the kind
 * with matching input or invoke throws ClassCastException. Kinds above 28 or below 0 fall to the
 * last branch.
 */
package unnamed;

import androidx.datastore.preferences.core.Preferences;
import androidx.work.Data;

import cn.solmeza.tanxian.app.data.model.HomeOfficialRoutePlanItemBean;
import cn.solmeza.tanxian.app.data.repository.HomeOfficialRouteMarkerSpecFactory;
import cn.solmeza.tanxian.app.feature.discover.CommunitySharePayloadFactory;
import cn.solmeza.tanxian.app.ui.activity.mine.MineAuthActivity;
import cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationDetailActivity;
import cn.solmeza.tanxian.app.ui.web.ArticleContentLinkResolver;
import cn.solmeza.tanxian.maplib.core.MapMarkerSpec;
import cn.solmeza.tanxian.maplib.core.MapProviderFactory;
import cn.solmeza.tanxian.maplib.core.MapRuntime;
import cn.solmeza.tanxian.maplib.offline.MapOfflineRegion;
import cn.solmeza.tanxian.maplib.provider.amap.AmapInternalNavigationActivity;

import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.net.URI;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptySet;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonElementSerializersKt$defer$1;
import kotlinx.serialization.json.internal.StringOpsKt;

public final class ValueFormatter implements Function1 {
    /**
     * Fixed at construction, so one instance always runs the same branch.
     */
    public final int kind;

    public ValueFormatter(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                java.util.Map.Entry it = (java.util.Map.Entry) obj;
                int i = AmapInternalNavigationActivity.defaultCode;
                AMapNaviPath aMapNaviPath = (AMapNaviPath) it.getValue();
                Object key = it.getKey();
                int allLength = aMapNaviPath.getAllLength();
                int allTime = aMapNaviPath.getAllTime();
                List<NaviLatLng> coordList = aMapNaviPath.getCoordList();
                // A null coordinate list counts as 0 points. For example, key 7 with length 1200,
                // time 300 and 15 coords gives "7:length=1200,time=300,coords=15".
                return key + ":length=" + allLength + ",time=" + allTime + ",coords=" + (coordList != null ? coordList.size() : 0);
            case 1:
                MapOfflineRegion it2 = (MapOfflineRegion) obj;
                String str = it2.provinceName;
                // A null province name becomes "". Branches 2 and 4 instead return name as it is,
                // null included.
                return str == null ? "" : str;
            case 2:
                MapOfflineRegion it3 = (MapOfflineRegion) obj;
                return it3.name;
            case 3:
                MapOfflineRegion it4 = (MapOfflineRegion) obj;
                String str2 = it4.provinceName;
                return str2 == null ? "" : str2;
            case 4:
                MapOfflineRegion it5 = (MapOfflineRegion) obj;
                return it5.name;
            case 5:
                byte byteValue = ((Byte) obj).byteValue();
                // %02x applied to a Byte prints its unsigned value, so -1 gives "ff" and 10 gives
                // "0a". Branches 6, 12, 25 and 28 produce the same output for the same byte.
                String format = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(byteValue)}, 1));
                return format;
            case 6:
                byte byteValue2 = ((Byte) obj).byteValue();
                String format2 = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(byteValue2)}, 1));
                return format2;
            case 7:
                URI it6 = (URI) obj;
                ArticleContentLinkResolver articleContentLinkResolver = ArticleContentLinkResolver.INSTANCE;
                ArticleContentLinkResolver articleContentLinkResolver2 = ArticleContentLinkResolver.INSTANCE;
                return ArticleContentLinkResolver.toNormalizedKey(it6);
            case 8:
                String str3 = (String) obj;
                Regex regex = CommunitySharePayloadFactory.SHARE_REGEX;
                // Null becomes "", and any other string is returned unchanged.
                return str3 == null ? "" : str3;
            case 9:
                CoroutineContext.Element it7 = (CoroutineContext.Element) obj;
                // Returns the element itself when it is a CoroutineDispatcher and null for every
                // other context element; branch 11 does the same for ExecutorCoroutineDispatcher.
                return it7 instanceof CoroutineDispatcher ? (CoroutineDispatcher) it7 : null;
            case 10:
                java.util.Map.Entry it8 = (java.util.Map.Entry) obj;
                Data data = Data.EMPTY;
                String str4 = (String) it8.getKey();
                Object valueOf = it8.getValue();
                StringBuilder sb = TextBuilderUtils.newBuilder(str4, " : ");
                // Object arrays are expanded with Arrays.toString, so {"a","b"} becomes "[a, b]".
                // A primitive array is not an Object[] and is appended through its own toString.
                if (valueOf instanceof Object[]) {
                    String arrays = Arrays.toString((Object[]) valueOf);
                    valueOf = arrays;
                }
                sb.append(valueOf);
                return sb.toString();
            case 11:
                CoroutineContext.Element it9 = (CoroutineContext.Element) obj;
                return it9 instanceof ExecutorCoroutineDispatcher ? (ExecutorCoroutineDispatcher) it9 : null;
            case 12:
                // Masking with 0xff first turns the signed byte into 0 to 255. For example, -2
                // becomes 254 and prints "fe".
                String format3 = String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) obj).byteValue() & 0xff)}, 1));
                return format3;
            case 13:
                HomeOfficialRoutePlanItemBean it10 = (HomeOfficialRoutePlanItemBean) obj;
                // True only for strictly positive ids, so 0 and negative ids give false.
                return it10.getId() > 0;
            case 14:
                HomeOfficialRoutePlanItemBean it11 = (HomeOfficialRoutePlanItemBean) obj;
                return it11.getId();
            case 15:
                HomeOfficialRoutePlanItemBean it12 = (HomeOfficialRoutePlanItemBean) obj;
                // Passes the item's id, start coordinates, title, category text and icon, two
                // fixed prefix strings, an empty set and a boxed 30.0f to the marker spec factory.
                return HomeOfficialRouteMarkerSpecFactory.createMarkerSpec(it12.getId(), it12.getStartLat(), it12.getStartLong(), it12.getTitle(), it12.getCateText(), it12.getIcon(), "official_route_recommend_marker_", "official_route_recommend_", EmptySet.INSTANCE, Float.valueOf(30.0f));
            case 16:
                // Ignores its argument and returns Unit.
                return Unit.INSTANCE;
            case 17:
                ClassSerialDescriptorBuilder classSerialDescriptor = (ClassSerialDescriptorBuilder) obj;
                JsonElementSerializer jsonElementSerializer = JsonElementSerializer.INSTANCE;
                // Passes five name and deferred-descriptor pairs to the builder in a fixed order:
                // JsonPrimitive, JsonNull, JsonLiteral, JsonObject and JsonArray. The builder is
                // changed in place, and the branch returns Unit.
                JsonElementSerializersKt$defer$1 elementDescriptor = new JsonElementSerializersKt$defer$1(new DescriptorProvider(17));
                ClassSerialDescriptorBuilder.a(classSerialDescriptor, "JsonPrimitive", elementDescriptor);
                JsonElementSerializersKt$defer$1 elementDescriptor2 = new JsonElementSerializersKt$defer$1(new DescriptorProvider(18));
                ClassSerialDescriptorBuilder.a(classSerialDescriptor, "JsonNull", elementDescriptor2);
                JsonElementSerializersKt$defer$1 elementDescriptor3 = new JsonElementSerializersKt$defer$1(new kotlinx.serialization.json.a());
                ClassSerialDescriptorBuilder.a(classSerialDescriptor, "JsonLiteral", elementDescriptor3);
                JsonElementSerializersKt$defer$1 elementDescriptor4 = new JsonElementSerializersKt$defer$1(new DescriptorProvider(19));
                ClassSerialDescriptorBuilder.a(classSerialDescriptor, "JsonObject", elementDescriptor4);
                JsonElementSerializersKt$defer$1 elementDescriptor5 = new JsonElementSerializersKt$defer$1(new DescriptorProvider(20));
                ClassSerialDescriptorBuilder.a(classSerialDescriptor, "JsonArray", elementDescriptor5);
                return Unit.INSTANCE;
            case 18:
                java.util.Map.Entry it13 = (java.util.Map.Entry) obj;
                StringBuilder sb2 = new StringBuilder();
                // printQuoted wraps the key in double quotes with escaping, while the value is
                // appended through the element's own toString. For example, key a with primitive
                // value 1 gives "a":1.
                StringOpsKt.printQuoted(sb2, (String) it13.getKey());
                sb2.append(':');
                sb2.append((JsonElement) it13.getValue());
                return sb2.toString();
            case 19:
                MapMarkerSpec it14 = (MapMarkerSpec) obj;
                return it14.id;
            case 20:
                MapProviderFactory it15 = (MapProviderFactory) obj;
                MapRuntime mapRuntime = MapRuntime.INSTANCE;
                // Branches 20 to 24 each return one service or capability object taken from the
                // factory passed in.
                return it15.getGeoService();
            case 21:
                MapProviderFactory it16 = (MapProviderFactory) obj;
                MapRuntime mapRuntime2 = MapRuntime.INSTANCE;
                return it16.getOfflineMapService();
            case 22:
                MapProviderFactory it17 = (MapProviderFactory) obj;
                MapRuntime mapRuntime3 = MapRuntime.INSTANCE;
                return it17.getLocationService();
            case 23:
                MapProviderFactory it18 = (MapProviderFactory) obj;
                MapRuntime mapRuntime4 = MapRuntime.INSTANCE;
                return it18.getRouteService();
            case 24:
                MapProviderFactory it19 = (MapProviderFactory) obj;
                MapRuntime mapRuntime5 = MapRuntime.INSTANCE;
                return it19.getCapabilities();
            case 25:
                byte byteValue4 = ((Byte) obj).byteValue();
                int i2 = MineAuthActivity.defaultCode;
                String format4 = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(byteValue4)}, 1));
                return format4;
            case 26:
                String it20 = (String) obj;
                int noId = MineExplorationDetailActivity.NO_ID;
                String str6 = StringsKt.L(it20).toString();
                if (StringsKt.o(str6)) {
                    str6 = null;
                }
                // indents non-blank text with two full-width spaces
                String str7 = str6 != null ? "\u3000\u3000".concat(str6) : null;
                // When the text above was replaced by null, the result is "", so this branch
                // always returns a String.
                return str7 == null ? "" : str7;
            case 27:
                java.util.Map.Entry entry = (java.util.Map.Entry) obj;
                Object value2 = entry.getValue();
                // Byte arrays go to ArraysKt.y with ", " as an argument. Every other value goes
                // through String.valueOf, so null prints "null".
                String y = value2 instanceof byte[] ? ArraysKt.y((byte[]) value2, ", ", null, 56) : String.valueOf(entry.getValue());
                StringBuilder sb3 = new StringBuilder("  ");
                // Each line starts with two spaces, followed by the key's a field, " = " and the
                // value text.
                return TextBuilderUtils.appendThreeStrings(sb3, ((Preferences.Key) entry.getKey()).a, " = ", y);
            case 28:
                byte byteValue5 = ((Byte) obj).byteValue();
                String format5 = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(byteValue5)}, 1));
                return format5;
            default:
                String it21 = (String) obj;
                // Every kind outside 0 to 28 reaches this branch and needs a String argument.
                return StringsKt.L(it21).toString();
        }
    }
}
