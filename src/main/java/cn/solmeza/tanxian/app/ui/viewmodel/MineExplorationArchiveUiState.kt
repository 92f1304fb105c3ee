/*
 * Archive screen state: the statistics paired with the current filter.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.MineExplorationArchiveStats

data class MineExplorationArchiveUiState(
    val stats: MineExplorationArchiveStats,
    val filter: MineExplorationArchiveFilter,
)
