/*
 * Record menu screen state: menu types, draft count and an optional empty message.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.AdventureTypeBean

data class AdventureRecordMenuUiState(
    val menuItems: List<AdventureTypeBean>,
    val draftCount: Int,
    val showEmpty: Boolean,
    val emptyMessage: String
)
