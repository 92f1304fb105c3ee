/*
 * Immutable snapshot of the discover filters: search words, option lists, and the current province
 * and sort, each possibly null.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.CommunityFilterOptionBean

data class DiscoverContentUiState(
    val searchWords: List<String>,
    val provinceOptions: List<CommunityFilterOptionBean>,
    val sortOptions: List<CommunityFilterOptionBean>,
    val currentProvince: CommunityFilterOptionBean?,
    val currentSort: CommunityFilterOptionBean?
)
