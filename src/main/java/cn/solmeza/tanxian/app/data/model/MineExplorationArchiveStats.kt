/*
 * Archive totals that fall back to zero; totalDays holds preformatted display text.
 */
package cn.solmeza.tanxian.app.data.model

data class MineExplorationArchiveStats(
    val routeCount: Int = 0,
    val totalMileage: Double = 0.0,
    val totalDays: String = "0天",
    val cityCount: Int = 0
)
