package cn.solmeza.tanxian.maplib.core

/**
 * 地图折线描述。
 */
data class MapPolylineSpec(
    val id: String,
    val points: List<GeoPoint>,
    val widthDp: Float,
    val colorInt: Int? = null,
    val gradientColors: List<Int> = emptyList(),
    val geodesic: Boolean = false,
    val overlayKeys: Set<Any?> = emptySet()
)
