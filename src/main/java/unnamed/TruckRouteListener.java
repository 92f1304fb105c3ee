/*
 * Turns an AMap truck route search result into the app's RoutePlanResult and passes it to the
 * callback given at construction. A request whose mode is not TRUCK returns with no callback. A
 * null result or any code other than 1000 gives a fallback result that carries the code. Otherwise
 * each TruckPath becomes a RouteAlternative with its steps, a merged polyline, a summary and a
 * title, and buildPlanResult assembles the list.
 */
package unnamed;

import cn.solmeza.tanxian.maplib.provider.amap.AmapRouteService;
import cn.solmeza.tanxian.maplib.provider.amap.AmapRouteServiceKt;
import cn.solmeza.tanxian.maplib.route.RouteAlternative;
import cn.solmeza.tanxian.maplib.route.RouteMode;
import cn.solmeza.tanxian.maplib.route.RoutePlanRequest;
import cn.solmeza.tanxian.maplib.route.RoutePlanResult;
import cn.solmeza.tanxian.maplib.route.RouteStep;

import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.TruckPath;
import com.amap.api.services.route.TruckRouteRestult;
import com.amap.api.services.route.TruckStep;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public final class TruckRouteListener implements RouteSearch.OnTruckRouteSearchListener {

    public final RoutePlanRequest request;

    public final Function1 callback;

    public TruckRouteListener(RoutePlanRequest routePlanRequest, Function1 function1, AmapRouteService amapRouteService) {
        this.request = routePlanRequest;
        this.callback = function1;
    }

    @Override // com.amap.api.services.route.RouteSearch.OnTruckRouteSearchListener
    public final void onTruckRouteSearched(TruckRouteRestult truckRouteRestult, int errorCode) {
        RoutePlanResult planResult;
        RoutePlanRequest routePlanRequest = this.request;
        RouteMode routeMode = routePlanRequest.mode;
        // For any mode other than TRUCK, no result reaches the callback.
        if (routeMode != RouteMode.TRUCK) {
            return;
        }
        // The fallback message reads "truck route planning failed:" followed by the code. For
        // example, code 5 gives "卡车路线规划失败:5".
        if (truckRouteRestult == null || errorCode != 1000) {
            planResult = AmapRouteServiceKt.fallbackResult(routePlanRequest, errorCode, "卡车路线规划失败:" + errorCode);
        } else {
            List<TruckPath> paths = truckRouteRestult.getPaths();
            EmptyList emptyList = EmptyList.INSTANCE;
            // A null path list counts as empty, so buildPlanResult receives zero alternatives.
            Iterable pathIterable = (Iterable) (paths == null ? emptyList : paths);
            // collectionSizeOrDefault presizes the list to the collection's size, or to 10 if the
            // iterable is not a Collection.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(pathIterable, 10));
            int index = 0;
            for (Object obj : pathIterable) {
                int nextIndex = index + 1;
                // index only goes negative after int overflow; then CollectionsKt.throwIndexOverflow() runs and the
                // loop ends with an exception.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                TruckPath truckPath = (TruckPath) obj;
                truckPath.getClass();
                // Ids follow the path order: the first path is truck_0, the second truck_1.
                String alternativeId = "truck_" + index;
                List steps = truckPath.getSteps();
                if (steps == null) {
                    steps = emptyList;
                }
                Iterable<TruckStep> stepIterable = (Iterable<TruckStep>) steps;
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(stepIterable, 10));
                for (TruckStep truckStep : stepIterable) {
                    truckStep.getClass();
                    // The text falls back in order: the step's instruction, then its road name,
                    // then the fixed "卡车行驶" (truck driving). Null and blank both count as missing.
                    String instruction = truckStep.getInstruction();
                    String fallback = "";
                    if (instruction == null) {
                        instruction = "";
                    }
                    if (StringsKt.isBlank(instruction)) {
                        String road = truckStep.getRoad();
                        if (road != null) {
                            fallback = road;
                        }
                        instruction = fallback;
                    }
                    if (StringsKt.isBlank(instruction)) {
                        instruction = "卡车行驶";
                    }
                    // Both values are rounded to the nearest integer. For example, 12.5 becomes 13
                    // and 12.4 becomes 12.
                    int distanceMeter = MathKt.roundToInt(truckStep.getDistance());
                    int durationSecond = MathKt.roundToInt(truckStep.getDuration());
                    arrayList2.add(new RouteStep(instruction, distanceMeter, durationSecond));
                }
                // A second pass over the same steps collects one geo-point list per step. A null
                // polyline counts as an empty list, so the step indices stay aligned.
                ArrayList polylines = new ArrayList(CollectionsKt.collectionSizeOrDefault(stepIterable, 10));
                for (TruckStep truckStep2 : stepIterable) {
                    List polyline = truckStep2.getPolyline();
                    if (polyline == null) {
                        polyline = emptyList;
                    }
                    polylines.add(AmapRouteServiceKt.toGeoPoints(polyline));
                }
                // The per-step point lists are merged into one path for this alternative.
                List mergedPath = AmapRouteServiceKt.mergePolylines(polylines, emptyList);
                // Distance is rounded but duration only goes through an (int) cast. The same pair
                // of values is used again for the RouteAlternative below.
                String summary = AmapRouteServiceKt.formatSummary(routeMode, MathKt.roundToInt(truckPath.getDistance()), (int) truckPath.getDuration());
                String strategy = truckPath.getStrategy();
                if (strategy == null) {
                    strategy = "";
                }
                // A null or blank strategy is replaced by the route title for the mode.
                if (StringsKt.isBlank(strategy)) {
                    strategy = AmapRouteServiceKt.routeTitle(routeMode);
                }
                int distance = MathKt.roundToInt(truckPath.getDistance());
                int duration = (int) truckPath.getDuration();
                int totalTrafficlights = truckPath.getTotalTrafficlights();
                arrayList.add(new RouteAlternative(alternativeId, summary, strategy, distance, duration, totalTrafficlights, arrayList2, mergedPath));
                index = nextIndex;
            }
            // The alternatives keep the order of the result's paths.
            planResult = AmapRouteServiceKt.buildPlanResult(arrayList, routePlanRequest);
        }
        // Success and failure both end in this single callback call.
        this.callback.invoke(planResult);
    }
}
