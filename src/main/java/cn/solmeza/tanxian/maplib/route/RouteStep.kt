package cn.solmeza.tanxian.maplib.route

/**
 * 路线步骤。
 */
data class RouteStep(
    val instruction: String,
    val distanceMeter: Int,
    val durationSecond: Int
)
