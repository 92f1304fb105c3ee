/*
 * Minimal user identity held by the user field of MineSignInStatusBean.
 */
package cn.solmeza.tanxian.app.data.model

data class MineSignInUserBean(
    val uid: Int,
    val avatar: String,
    val nickname: String
)
