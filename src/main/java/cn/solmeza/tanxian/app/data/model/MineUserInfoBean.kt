package cn.solmeza.tanxian.app.data.model

/**
 * 个人中心用户信息
 */
data class MineUserInfoBean(
    val uid: Int,
    val member_no: String,
    val nickname: String,
    val real_name: String,
    val phone: String,
    val avatar: String,
    val spread_uid: Int,
    val mark: String,
    val friendlyRegTime: String,
    val gender: Int,
    val team_id: Int,
    val rescuer_tid: Int,
    val contact_name: String,
    val contact_phone: String,
    val map_invisible: Int,
    val is_check: Int,
    val integral: String,
    val auth_real: Int?,
    val auth_leader: Int?,
    val is_hide_sex: Int,
    val card_id_new: String,
    val auth_real_time: String,
    val hwzqznt: MineHelpBadgeBean?,
)
