/*
 * Holds the lucky-draw screen data: tips, counts, lottery entries, winners and awards.
 */
package cn.solmeza.tanxian.app.data.model

data class MineLuckyDrawInfoBean(
    val nowinner: String,
    val awardTip: String,
    val count: Int,
    val lid: String,
    val lotterys: List<String>,
    val winners: List<MineLuckyWinnerBean>,
    val awards: List<String>,
) {
    /**
     * Gives a no-argument instance with empty strings, zero and empty lists.
     */
    constructor() : this("", "", 0, "", emptyList(), emptyList(), emptyList())
}
