/*
 * Turns an AMap future-time driving plan response into a RoutePlanResult and passes it to the
 * callback, but only for DRIVE_PLAN requests. Durations come from the first TimeInfo's elements
 * keyed by path index, and paths with no entry get an estimate from their distance. Each path
 * becomes a RouteAlternative holding its steps, a merged polyline, its rounded distance and its
 * traffic-light count. A null result or any code other than 1000 produces a fallback result that
 * carries the code.
 */
package unnamed;

import cn.solmeza.tanxian.maplib.provider.amap.AmapRouteService;
import cn.solmeza.tanxian.maplib.provider.amap.AmapRouteServiceKt;
import cn.solmeza.tanxian.maplib.route.RouteAlternative;
import cn.solmeza.tanxian.maplib.route.RouteMode;
import cn.solmeza.tanxian.maplib.route.RoutePlanRequest;
import cn.solmeza.tanxian.maplib.route.RoutePlanResult;
import cn.solmeza.tanxian.maplib.route.RouteStep;

import com.amap.api.services.route.DrivePlanPath;
import com.amap.api.services.route.DrivePlanStep;
import com.amap.api.services.route.DriveRoutePlanResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.TimeInfo;
import com.amap.api.services.route.TimeInfosElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

/**
 * 将高德未来时间驾车规划回调转换为标准 RoutePlanResult；找不到高德路况时间时使用本地估算。
 */
public final class DrivePlanSearchListener implements RouteSearch.OnRoutePlanSearchListener {
    public final RoutePlanRequest request;


    /**
     * Receives either the built result or the fallback result; it is not called for requests in
     * any other mode.
     */
    public final Function1<? super RoutePlanResult, Unit> callback;

    public DrivePlanSearchListener(RoutePlanRequest request, Function1<? super RoutePlanResult, Unit> callback, AmapRouteService routeService) {
        this.request = request;
        this.callback = callback;
    }


    @Override
    public void onDriveRoutePlanSearched(DriveRoutePlanResult result, int errorCode) {
        RoutePlanRequest request = this.request;
        RouteMode mode = request.mode;
        // A request in any other mode returns without invoking the callback.
        if (mode != RouteMode.DRIVE_PLAN) {
            return;
        }



        // 把结果映射为多条备选路线，并补齐本地无法直接提供的道路/分段数据。
        RoutePlanResult callbackResult;
        if (result != null && errorCode == 1000) {
            List<TimeInfosElement> timeElements = null;
            List<TimeInfo> timeInfos = result.getTimeInfos();
            EmptyList emptyList = EmptyList.INSTANCE;

            // Only the first TimeInfo is read; a null or empty list leaves the duration map empty.
            TimeInfo timeInfo = (TimeInfo) CollectionsKt.firstOrNull((List) (timeInfos != null ? timeInfos : emptyList));


            if (timeInfo != null) {
                timeElements = timeInfo.getElements();
            }
            Iterable<TimeInfosElement> iterElements = (Iterable<TimeInfosElement>) (timeElements != null ? timeElements : emptyList);

            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterElements, 10));
            // The floor of 16 keeps the map at least at its usual default size when there are few
            // elements.
            if (capacity < 16) capacity = 16;
            Map<Integer, Integer> timesByIndex = new LinkedHashMap<>(capacity);

            for (TimeInfosElement infoElement : iterElements) {
                // Keyed by path index; a repeated index keeps the last duration, and durations are
                // rounded, so 1234.6 seconds becomes 1235.
                timesByIndex.put(infoElement.getPathindex(), MathKt.roundToInt(infoElement.getDuration()));
            }

            List<DrivePlanPath> paths = result.getPaths();
            Iterable<DrivePlanPath> iterPaths = (Iterable<DrivePlanPath>) (paths != null ? paths : emptyList);

            Collection<RouteAlternative> routeAlternativeCollection = new ArrayList<RouteAlternative>(
            CollectionsKt.collectionSizeOrDefault(iterPaths, 10));

            int index = 0;

            for (DrivePlanPath p : iterPaths) {
                int nextIndex = index + 1;
                // Guards against the counter wrapping past Integer.MAX_VALUE into negative values.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                p.getClass();

                // Ids follow list order: the first path is drive_plan_0 and the second is
                // drive_plan_1.
                String routeId = "drive_plan_" + index;

                // The lookup uses list position as the path index; with times {0: 900}, path 0
                // takes 900 and path 1 falls back to estimateTime on its rounded distance.
                Integer times = timesByIndex.get(index);
                int timeConsumingSeconds;
                if (times != null) {
                    timeConsumingSeconds = times;
                } else {
                    timeConsumingSeconds = AmapRouteServiceKt.estimateTime(MathKt.roundToInt(p.getDistance()), mode);
                }

                List<DrivePlanStep> steps = p.getSteps();
                Iterable<DrivePlanStep> stepsIterable = (Iterable<DrivePlanStep>) (steps != null ? steps : emptyList);
                ArrayList<RouteStep> routeStep = new ArrayList<RouteStep>(CollectionsKt.collectionSizeOrDefault(stepsIterable, 10));

                for (DrivePlanStep step : stepsIterable) {
                    String currentRoad = step.getRoad();
                    // A null road name becomes empty, and any blank name such as "  " is replaced
                    // by the mode's route title.
                    if (currentRoad == null) {
                        currentRoad = "";
                    }

                    if (StringsKt.isBlank(currentRoad)) {
                        currentRoad = AmapRouteServiceKt.routeTitle(mode);
                    }
                    int segmentDistance = MathKt.roundToInt(step.getDistance());

                    // Each step records its name, its rounded distance and 0 as the third value.
                    routeStep.add(new RouteStep(currentRoad, segmentDistance, 0));
                }
                ArrayList polylines = new ArrayList(CollectionsKt.collectionSizeOrDefault(stepsIterable, 10));

                // A second pass over the same steps converts each polyline; a step without one
                // adds an empty point list, so the two lists stay the same length.
                for (DrivePlanStep step : stepsIterable) {
                    List points = step.getPolyline();
                    if (points == null) {
                        points = emptyList;
                    }
                    polylines.add(AmapRouteServiceKt.toGeoPoints(points));
                }
                // The per-step polylines are merged into one path for the whole alternative.
                List path = AmapRouteServiceKt.mergePolylines(polylines, emptyList);
                RouteAlternative alternative = new RouteAlternative(
                        routeId,
                        AmapRouteServiceKt.formatSummary(mode, MathKt.roundToInt(p.getDistance()), timeConsumingSeconds),
                        "未来出行规划",
                        MathKt.roundToInt(p.getDistance()),
                        timeConsumingSeconds,
                        MathKt.roundToInt(p.getTrafficLights()),
                        routeStep,
                        path
                );
                routeAlternativeCollection.add(alternative);
                index = nextIndex;
            }
            // Alternatives are passed to buildPlanResult in AMap's path order.
            callbackResult = AmapRouteServiceKt.buildPlanResult((List) routeAlternativeCollection, request);
        } else {

            // A null result with code 1000 also lands here; the message ends with the raw code, so
            // code 3003 yields a message ending in 3003.
            String msg = "未来驾车规划失败:" + errorCode;
           callbackResult =  AmapRouteServiceKt.fallbackResult(request, errorCode, msg);
        }
        this.callback.invoke(callbackResult);

    }
}
