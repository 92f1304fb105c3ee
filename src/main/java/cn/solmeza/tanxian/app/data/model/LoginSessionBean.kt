package cn.solmeza.tanxian.app.data.model

/**
 * 登录会话信息
 */
data class LoginSessionBean(
    val uid: Int,
    val member_cate: Int,
    val member_no: String,
    val real_name: String,
    val nickname: String,
    val avatar: String,
    val phone: String,
    val moment_id: String,
    val login_token: String,
    val login_expire: Long,
    val ry_token: String,
    val invite_code: String,
    val rescuer: Int,
    val auth_real: Int,
    val auth_leader: Int
)
