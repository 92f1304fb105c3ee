package cn.solmeza.tanxian.app.data.model

/**
 * userLevel_s may be null; the status fields are plain Int codes.
 */
data class MineUserCenterBean(
    val realStatus: Int,
    val is_expire: Int,
    val regTime: String,
    val userLevel_s: MineUserLevelBean?,
    val authStatus: Int
)
