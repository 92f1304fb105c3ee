/*
 * Groups three lists of id/title entries, and the sanitize extension rebuilds it with null lists
 * and fields replaced by empty values.
 */
package cn.solmeza.tanxian.app.data.model

data class ReliefDataBean(
    val cates: List<CatesBean>,
    val opens: List<OpensBean>,
    val reports: List<ReportsBean>
) {
    data class CatesBean(
        val id: String,
        val title: String
    )

    data class OpensBean(
        val id: String,
        val title: String
    )

    data class ReportsBean(
        val id: String,
        val title: String
    )
}
