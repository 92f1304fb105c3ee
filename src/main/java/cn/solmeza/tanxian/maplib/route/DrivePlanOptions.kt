package cn.solmeza.tanxian.maplib.route

/**
 * 驾车路径规划选项。
 */
data class DrivePlanOptions(
    /** 首次算路时间（秒） */
    val firstTimeSeconds: Int = 0,
    /** 路线计算间隔（分钟） */
    val intervalMinutes: Int = 60,
    /** 备选路线数量 */
    val alternativeCount: Int = 3
)
