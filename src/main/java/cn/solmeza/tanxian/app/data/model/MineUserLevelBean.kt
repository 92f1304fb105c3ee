package cn.solmeza.tanxian.app.data.model

/**
 * 用户等级
 */
data class MineUserLevelBean(
    val id: Int,
    val name: String,
    val status: Int,
    val grade: Int,
    val image: String,
    val icon: String,
    val icon_grey: String,
    val explain: String,
    val add_time: Long,
    val gp: Int,
    val user_gp: Int,
    val continuous_years: Int,
)
