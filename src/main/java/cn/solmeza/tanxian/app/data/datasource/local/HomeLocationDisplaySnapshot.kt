package cn.solmeza.tanxian.app.data.datasource.local

/**
 * 首页定位中心展示态快照。
 */
data class HomeLocationDisplaySnapshot(
    val address: String,
    val updatedAtMillis: Long
)
