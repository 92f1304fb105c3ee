/*
 * Computes straight-line distance, path length, polygon area and bearing from GeoPoint lists, all
 * on a sphere of radius 6,378,137 meters. Each function is stateless and stands alone, and
 * closeRing is not called by the others.
 */
package cn.solmeza.tanxian.maplib.tool

import cn.solmeza.tanxian.maplib.core.GeoPoint
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 地图测距面量算工具的几何计算入口。
 */
object MapMeasureCalculator {
    /** 返回闭合后的点序列。 */
    @JvmStatic
    fun closeRing(points: List<GeoPoint>): List<GeoPoint> {
        // Fewer than two points, or a first point equal to the last, returns the input unchanged;
        // otherwise the first point is appended once more.
        if (points.size < 2 || points.first() == points.last()) return points
        return points + points.first()
    }

    /** 使用 Haversine 公式计算两点间球面距离（米）。 */
    @JvmStatic
    fun distanceBetween(start: GeoPoint, end: GeoPoint): Double {
        val earthRadius = 6_378_137.0
        val startLat = start.latitude.toRadians()
        val endLat = end.latitude.toRadians()
        val deltaLat = endLat - startLat
        val deltaLng = (end.longitude - start.longitude).toRadians()
        // a is the haversine of the central angle, and c turns it into that angle in radians.
        val a = sin(deltaLat / 2.0).pow(2.0) +
                cos(startLat) * cos(endLat) * sin(deltaLng / 2.0).pow(2.0)
        val c = 2.0 * atan2(sqrt(a), sqrt(1.0 - a))
        return earthRadius * c
    }

    /** 计算折线总长度。 */
    @JvmStatic
    fun pathLength(points: List<GeoPoint>): Double {
        // Sums the distances between neighbouring points, so points A, B and C give d(A,B) +
        // d(B,C).
        if (points.size < 2) return 0.0
        return points.zipWithNext { previous, current -> distanceBetween(previous, current) }.sum()
    }

    /**
     * 计算多边形面积（平方米）。
     *
     * 按平均纬度做等距投影后用鞋带公式求近似面积，不是完整测地线面积。
     */
    @JvmStatic
    fun polygonArea(points: List<GeoPoint>): Double {
        if (points.size < 3) return 0.0
        val earthRadius = 6_378_137.0
        // Longitude is scaled by the cosine of the mean latitude so that x and y are both in
        // meters.
        val latitudeCenter = points.map { it.latitude }.average().toRadians()
        val projected = points.map { point ->
            val x = earthRadius * point.longitude.toRadians() * cos(latitudeCenter)
            val y = earthRadius * point.latitude.toRadians()
            x to y
        }
        var area = 0.0
        projected.indices.forEach { index ->
            val current = projected[index]
            // The modulo wraps the last vertex back to the first, so an unclosed ring still gets
            // its closing edge, and a repeated end point adds only a zero term.
            val next = projected[(index + 1) % projected.size]
            area += current.first * next.second - next.first * current.second
        }
        // The signed sum depends on winding order, and abs removes that; a projected unit square
        // gives a sum of 2 and an area of 1.
        return abs(area) / 2.0
    }

    /** 计算起点到终点的初始方位角（度）。 */
    @JvmStatic
    fun calculateBearing(points: List<GeoPoint>): Double {
        // Only the first and last points are used, and any points between them are ignored.
        if (points.size < 2) return 0.0
        val start = points.first()
        val end = points.last()
        val lat1 = start.latitude.toRadians()
        val lat2 = end.latitude.toRadians()
        val deltaLng = (end.longitude - start.longitude).toRadians()
        val y = sin(deltaLng) * cos(lat2)
        val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(deltaLng)
        // atan2 gives -180 to 180 degrees, and adding 360 then taking the modulo maps this to 0 up
        // to 360, so -90 becomes 270.
        return (atan2(y, x).toDegrees() + 360.0) % 360.0
    }

    /** 返回两数之比的四舍五入结果；任一数非正时为 0。 */
    @JvmStatic
    fun roundedRatio(value: Double, divisor: Double): Int {
        // Example: 5.0 divided by 2.0 is 2.5, which rounds to 3.
        if (value <= 0.0 || divisor <= 0.0) return 0
        return (value / divisor).roundToInt()
    }

    private fun Double.toRadians(): Double = Math.PI * this / 180.0
    private fun Double.toDegrees(): Double = 180.0 * this / Math.PI
}
