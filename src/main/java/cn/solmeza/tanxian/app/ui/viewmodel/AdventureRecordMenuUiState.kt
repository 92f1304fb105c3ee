package cn.solmeza.tanxian.app.ui.viewmodel

/**
 * Nothing here ties showEmpty to menuItems or draftCount.
 */
data class AdventureRecordMenuUiState(
    val menuItems: List<AdventureRecordMenuItemState>,
    val draftCount: Int,
    val showEmpty: Boolean,
    val emptyMessage: String
)
