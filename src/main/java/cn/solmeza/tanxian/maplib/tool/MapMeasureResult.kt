package cn.solmeza.tanxian.maplib.tool

import cn.solmeza.tanxian.maplib.core.GeoPoint

/** 测量结果快照。 */
data class MapMeasureResult(
    val pointCount: Int = 0,
    val distanceMeter: Double = 0.0,
    val areaSquareMeter: Double = 0.0,
    val bearingDegree: Double = 0.0,
    val points: List<GeoPoint> = emptyList()
)
