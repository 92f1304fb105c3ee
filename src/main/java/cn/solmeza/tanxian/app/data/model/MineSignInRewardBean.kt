/*
 * Wraps a sign-in reward as a list of label-only message beans.
 */
package cn.solmeza.tanxian.app.data.model

data class MineSignInRewardBean(
    val messages: List<MineSignInRewardMessageBean>
)
