/*
 * Holds one sign-in day: its day text, integral amount and signed state.
 */
package cn.solmeza.tanxian.app.data.model

data class MineSignInDayBean(
    val day: String,
    val integral: Int,
    val signed: Int
)
