/*
 * Holds one lucky-draw winner's avatar, nickname and prize, all as strings.
 */
package cn.solmeza.tanxian.app.data.model

data class MineLuckyWinnerBean(
    val avatar: String,
    val nickname: String,
    val prize: String,
)
