package cn.solmeza.tanxian.maplib.core

/**
 * 本地声明式绘制状态。
 */
data class MapDrawState(
    @JvmField val mode: MapDrawMode = MapDrawMode.NONE,
    @JvmField val points: List<GeoPoint> = emptyList(),
    @JvmField val distanceMeter: Double = 0.0,
    @JvmField val areaSquareMeter: Double = 0.0,
    @JvmField val bearingDegree: Double = 0.0,
    @JvmField val labels: List<MapTextLabelSpec> = emptyList()
)
