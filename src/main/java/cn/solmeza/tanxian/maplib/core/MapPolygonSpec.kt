package cn.solmeza.tanxian.maplib.core

/**
 * 地图多边形覆盖物描述。
 */
data class MapPolygonSpec(
    val id: String = "rescue_region",
    val points: List<GeoPoint>,
    val strokeWidthDp: Float = 2.5f,
    val strokeColorInt: Int? = -2852310,
    val fillColorInt: Int? = 869562922,
    val overlayKeys: Set<Any?>
)
