package cn.solmeza.tanxian.maplib.core

/** One weighted heat map point. */
data class MapHeatmapPoint(
    val point: GeoPoint,
    val weight: Double = 1.0,
)
