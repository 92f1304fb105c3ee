/*
 * One sign-in reward message, carrying just its label string.
 */
package cn.solmeza.tanxian.app.data.model

data class MineSignInRewardMessageBean(
    val label: String
)
