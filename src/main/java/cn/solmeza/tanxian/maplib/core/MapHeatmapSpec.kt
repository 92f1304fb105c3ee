package cn.solmeza.tanxian.maplib.core

/**
 * 热力图覆盖物声明。
 */
data class MapHeatmapSpec(
    val id: String? = null,
    val points: List<MapHeatmapPoint>,
    val colors: Set<Any> = emptySet(),
    val startPoints: Set<Any> = emptySet(),
    val overlayKeys: Set<Any> = emptySet()
)
