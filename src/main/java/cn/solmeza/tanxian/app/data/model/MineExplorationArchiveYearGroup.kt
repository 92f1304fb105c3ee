/*
 * Pairs a year label with that year's archive items, both non-null.
 */
package cn.solmeza.tanxian.app.data.model

data class MineExplorationArchiveYearGroup(
    val year: String,
    val items: List<MineExplorationArchiveItem>
)
