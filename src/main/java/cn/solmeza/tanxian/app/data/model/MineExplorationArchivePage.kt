/*
 * Non-null form of one archive page: totals, year groups and paging counters.
 */
package cn.solmeza.tanxian.app.data.model

data class MineExplorationArchivePage(
    val stats: MineExplorationArchiveStats,
    val yearGroups: List<MineExplorationArchiveYearGroup>,
    val total: Int,
    val page: Int,
    val limit: Int,
    val hasMore: Boolean
)
