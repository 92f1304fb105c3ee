/*
 * Summarises sign-in status with counts, integral text, an optional user and intLst.
 */
package cn.solmeza.tanxian.app.data.model

data class MineSignInStatusBean(
    val days: Int,
    val total: Int,
    val signed: Int,
    val integral: String,
    val user: MineSignInUserBean?,
    val intLst: List<Int>
) {
    /**
     * Empty instance: zero counts, empty integral, null user and empty intLst.
     */
    constructor() : this(0, 0, 0, "", null, emptyList())
}
