package cn.solmeza.tanxian.maplib.core

/**
 * 本地声明式绘制状态。
 */
data class MapDrawState(
    val mode: MapDrawMode = MapDrawMode.NONE,
    val points: List<GeoPoint> = emptyList(),
    val distanceMeter: Double = 0.0,
    val areaSquareMeter: Double = 0.0,
    val bearingDegree: Double = 0.0,
    val labels: List<MapTextLabelSpec> = emptyList()
)
