package cn.solmeza.tanxian.app.data.model

/**
 * 登录完成后的会话：登录接口返回的会话信息与随后取得的用户信息。
 */
data class LoginCompleteSession(
    val token: LoginSessionBean,
    val userInfo: MineUserInfoBean,
)
