/*
 * Bundles the discover page's loaded data into one immutable value; as a data class it is changed
 * by copying, and equality compares all seven fields.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.CommunityColumnsBean
import cn.solmeza.tanxian.app.data.model.CommunityBannerItemBean
import cn.solmeza.tanxian.app.data.model.CommunityManualTypeBean

data class DiscoverUiState(
    val searchWords: List<String>,
    val swipers: List<CommunityBannerItemBean>,
    val banners: List<CommunityBannerItemBean>,
    val columns: CommunityColumnsBean,
    val shopHomeUrl: String,
    val manualTypes: List<CommunityManualTypeBean>,
    val publishEnabled: Boolean
)
