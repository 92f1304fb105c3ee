package cn.solmeza.tanxian.app.data.model

/**
 * 用户的互助徽章；have 为 1 表示已获得。
 */
data class MineHelpBadgeBean(
    val have: Int = 0,
    val icon: String? = "",
    val text: String? = "",
)
