/*
 * Pairs an archive item with its year and whether a year header is shown.
 */
package cn.solmeza.tanxian.app.feature.mine

import cn.solmeza.tanxian.app.data.model.MineExplorationArchiveItem

internal data class MineExplorationArchiveTimelineRow(
    val year: String,
    val showYearHeader: Boolean,
    val item: MineExplorationArchiveItem,
)
