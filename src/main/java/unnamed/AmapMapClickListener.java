/*
 * Turns each map tap on the Amap view into either a plain click event or a new vertex of the
 * controller's current drawing. When the controller's drawState mode is anything but NONE, the
 * tapped point is appended to the stored points. A fresh MapDrawState is then built, with
 * measurements and text labels chosen by the mode's ordinal, and it replaces the controller's
 * drawState; routes are redrawn and the event listener receives the new state. In NONE mode the
 * point is only forwarded to the listener's onMapClick. The controller's drawState is the shared
 * state, read and replaced by each drawing tap, so vertices accumulate across taps.
 */
package unnamed;

import cn.solmeza.tanxian.maplib.core.GeoPoint;
import cn.solmeza.tanxian.maplib.core.MapDrawMode;
import cn.solmeza.tanxian.maplib.core.MapDrawState;
import cn.solmeza.tanxian.maplib.core.MapEventListener;
import cn.solmeza.tanxian.maplib.core.MapTextLabelSpec;
import cn.solmeza.tanxian.maplib.provider.amap.AmapMapController;
import cn.solmeza.tanxian.maplib.tool.MapFormatUtils;
import cn.solmeza.tanxian.maplib.tool.MapMeasureCalculator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.math.MathKt;

public final class AmapMapClickListener implements AMap.OnMapClickListener {
    public final AmapMapController mapController;

    public AmapMapClickListener(AmapMapController amapMapController) {
        this.mapController = amapMapController;
    }

    @Override // com.amap.api.maps.AMap.OnMapClickListener
    public final void onMapClick(LatLng latLng) {
        AtomicLong counter = AmapMapController.instanceCounter;
        // The SDK's latitude and longitude are kept unchanged, latitude first.
        GeoPoint clickedPoint = new GeoPoint(latLng.latitude, latLng.longitude);
        AmapMapController amapMapController = this.mapController;
        MapDrawState mapDrawState = amapMapController.drawState;
        MapDrawMode mapDrawMode = mapDrawState.mode;
        if (mapDrawMode != MapDrawMode.NONE) {
            // plus returns a new list with the tap at the end, so the previous state's points list
            // is left unchanged and the new state holds its own list.
            List<GeoPoint> drawPoints = CollectionsKt.toList(CollectionsKt.plus(mapDrawState.points, clickedPoint));
            MapDrawState newState;
            // Dispatch is by ordinal, so a mode's branch depends on its position in MapDrawMode;
            // reordering the constants changes which measurements each mode gets, and an ordinal
            // above 5 throws NoWhenBranchMatchedException.
            switch (mapDrawMode.ordinal()) {
                case 0:
                    // Ordinal 0 records points only: length, area and bearing stay 0.0 and there
                    // are no labels.
                    newState = new MapDrawState(mapDrawMode, drawPoints, 0.0, 0.0, 0.0, EmptyList.INSTANCE);
                    break;
                case 1:
                case 4:
                    // Ordinals 1 and 4 share this branch and store the open path length, summed
                    // only between consecutive taps.
                    newState = new MapDrawState(mapDrawMode, drawPoints, MapMeasureCalculator.pathLength(drawPoints), 0.0, 0.0, EmptyList.INSTANCE);
                    break;
                case 2: {
                    // Ordinal 2 measures length over the list from closeRing rather than the open
                    // path, plus polygonArea of the unclosed points, and builds no labels.
                    double perimeter = MapMeasureCalculator.pathLength(MapMeasureCalculator.closeRing(drawPoints));
                    double area = MapMeasureCalculator.polygonArea(drawPoints);
                    newState = new MapDrawState(mapDrawMode, drawPoints, perimeter, area, 0.0, EmptyList.INSTANCE);
                    break;
                }
                case 3: {
                    double perimeter = MapMeasureCalculator.pathLength(MapMeasureCalculator.closeRing(drawPoints));
                    double area = MapMeasureCalculator.polygonArea(drawPoints);
                    List labels = EmptyList.INSTANCE;
                    // Below three points no edge or summary labels are built, but the perimeter
                    // and area computed above are still stored.
                    if (drawPoints.size() >= 3) {
                        List closedPoints = MapMeasureCalculator.closeRing(drawPoints);
                        // Each consecutive pair in the closed list becomes one edge label at the
                        // pair's midpoint, showing the formatted distanceBetween of its ends; the
                        // id concatenates both ends' coordinates, so two edges with the same ends
                        // in the same order get the same id.
                        Iterator edgeIterator = closedPoints.iterator();
                        if (edgeIterator.hasNext()) {
                            Object previous = edgeIterator.next();
                            List edgeLabels = new ArrayList();
                            // labels refers to the same list that the loop fills, so the edge
                            // labels added below are the ones kept.
                            labels = edgeLabels;
                            while (edgeIterator.hasNext()) {
                                Object current = edgeIterator.next();
                                GeoPoint fromPoint = (GeoPoint) previous;
                                GeoPoint toPoint = (GeoPoint) current;
                                // Edge label id: area_edge_<lat1>_<lng1>_<lat2>_<lng2>
                                StringBuilder edgeId = new StringBuilder("area_edge_");
                                edgeId.append(fromPoint.latitude);
                                edgeId.append("_");
                                edgeId.append(fromPoint.longitude);
                                edgeId.append("_").append(toPoint.latitude).append("_");
                                String edgeIdText = edgeId.append(toPoint.longitude).toString();
                                // The midpoint is a plain average of coordinates: an edge from
                                // (30.0, 120.0) to (30.2, 120.4) is labelled at (30.1, 120.2).
                                edgeLabels.add(new MapTextLabelSpec(edgeIdText, new GeoPoint((fromPoint.latitude + toPoint.latitude) / 2.0d, (fromPoint.longitude + toPoint.longitude) / 2.0d), MapFormatUtils.formatDistance(MapMeasureCalculator.distanceBetween(fromPoint, toPoint)), null, null, 12.0f, EmptySet.INSTANCE));
                                previous = current;
                            }
                        }
                        Iterable iterable = drawPoints;
                        // The summary anchor is the mean latitude and mean longitude of the
                        // unclosed points, so the first vertex counts once: (0,0), (0,2) and (2,0)
                        // give a center near (0.667, 0.667).
                        ArrayList latitudes = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        Iterator latitudeIterator = iterable.iterator();
                        while (latitudeIterator.hasNext()) {
                            latitudes.add(Double.valueOf(((GeoPoint) latitudeIterator.next()).latitude));
                        }
                        double centerLatitude = CollectionsKt.averageOfDouble(latitudes);
                        ArrayList longitudes = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        Iterator longitudeIterator = iterable.iterator();
                        while (longitudeIterator.hasNext()) {
                            longitudes.add(Double.valueOf(((GeoPoint) longitudeIterator.next()).longitude));
                        }
                        GeoPoint center = new GeoPoint(centerLatitude, CollectionsKt.averageOfDouble(longitudes));
                        // The perimeter text uses the same closed-ring length as perimeter above,
                        // and the area is recomputed for formatting.
                        String perimeterText = MapFormatUtils.formatDistance(MapMeasureCalculator.pathLength(closedPoints));
                        double areaValue = MapMeasureCalculator.polygonArea(drawPoints);
                        String areaText;
                        // At or above 1,000,000 the area is divided by 1,000,000 and shown in
                        // square kilometres, otherwise shown unscaled in square metres, both to
                        // one decimal: 2,500,000 becomes "2.5 平方公里" and 850,000 becomes "850000.0
                        // 平方米".
                        if (areaValue >= 1000000.0d) {
                            areaText = String.format("%.1f 平方公里", Arrays.copyOf(new Object[]{Double.valueOf(areaValue / 1000000.0d)}, 1));
                        } else {
                            areaText = String.format("%.1f 平方米", Arrays.copyOf(new Object[]{Double.valueOf(areaValue)}, 1));
                        }
                        // The summary label is appended after all edge labels, so it comes last,
                        // with the perimeter on one line and the area on the next.
                        labels = CollectionsKt.plus(labels, new MapTextLabelSpec("area_summary", center, perimeterText + "\n" + areaText, null, null, 12.0f, EmptySet.INSTANCE));
                    }
                    newState = new MapDrawState(mapDrawMode, drawPoints, perimeter, area, 0.0, labels);
                    break;
                }
                case 5: {
                    // Ordinal 5 stores the whole path length and the bearing that calculateBearing
                    // gives for the full point list, in the bearing slot instead of area.
                    double distance = MapMeasureCalculator.pathLength(drawPoints);
                    double pathBearing = MapMeasureCalculator.calculateBearing(drawPoints);
                    List labels = EmptyList.INSTANCE;
                    if (drawPoints.size() >= 2) {
                        // Consecutive points are paired into segments, so n points give n - 1
                        // segments and therefore n - 1 labels.
                        ArrayList segments = new ArrayList();
                        Iterator pointIterator = drawPoints.iterator();
                        if (pointIterator.hasNext()) {
                            Object previous = pointIterator.next();
                            while (pointIterator.hasNext()) {
                                Object current = pointIterator.next();
                                segments.add(new Pair(previous, current));
                                previous = current;
                            }
                        }
                        Iterable<Pair<GeoPoint, GeoPoint>> segmentIterable = segments;
                        ArrayList bearingLabels = new ArrayList(CollectionsKt.collectionSizeOrDefault(segmentIterable, 10));
                        // The running total makes each label show the distance from the first
                        // point to that segment's end: segments of 100 m and 250 m label the
                        // second point with 100 m and the third with 350 m, each followed by that
                        // segment's bearing rounded to whole degrees.
                        double cumulative = 0.0d;
                        int index = 0;
                        for (Pair<GeoPoint, GeoPoint> pair : segmentIterable) {
                            // Ids are one-based: the first segment's label is bearing_1.
                            int nextIndex = index + 1;
                            // index only goes negative after int overflow, which
                            // throwIndexOverflow reports as an exception.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            GeoPoint start = pair.getFirst();
                            GeoPoint end = pair.getSecond();
                            cumulative += MapMeasureCalculator.distanceBetween(start, end);
                            double segmentBearing = MapMeasureCalculator.calculateBearing(CollectionsKt.listOf(new GeoPoint[]{start, end}));
                            bearingLabels.add(new MapTextLabelSpec("bearing_" + nextIndex, end, MapFormatUtils.formatDistance(cumulative) + "，" + MathKt.roundToInt(segmentBearing) + "°", null, null, 12.0f, EmptySet.INSTANCE));
                            index = nextIndex;
                        }
                        labels = bearingLabels;
                    }
                    newState = new MapDrawState(mapDrawMode, drawPoints, distance, 0.0, pathBearing, labels);
                    break;
                }
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The new state is stored before redrawRoutes, so the redraw and the listener both see
            // the appended point.
            amapMapController.drawState = newState;
            amapMapController.redrawRoutes();
            MapEventListener mapEventListener = amapMapController.eventListener;
            if (mapEventListener != null) {
                mapEventListener.onDrawStateChanged(amapMapController.drawState);
                return;
            }
            return;
        }
        // With no listener set, a tap outside drawing mode has no effect.
        MapEventListener mapEventListener2 = amapMapController.eventListener;
        if (mapEventListener2 != null) {
            mapEventListener2.onMapClick(clickedPoint);
        }
    }
}
