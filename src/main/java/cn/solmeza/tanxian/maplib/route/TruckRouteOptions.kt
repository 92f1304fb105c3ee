package cn.solmeza.tanxian.maplib.route

/**
 * 货车路径规划选项。
 */
data class TruckRouteOptions(
    val size: TruckSize = TruckSize.LIGHT,
    /** 高度（米） */
    val heightMeter: Double? = null,
    /** 宽度（米） */
    val widthMeter: Double? = null,
    /** 载重（吨） */
    val loadTon: Double? = null,
    /** 总重（吨） */
    val weightTon: Double? = null,
    /** 轴数 */
    val axisCount: Int? = null
)
