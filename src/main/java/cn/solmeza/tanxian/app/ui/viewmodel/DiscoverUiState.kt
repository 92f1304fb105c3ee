package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.CommunityBannerBean
import cn.solmeza.tanxian.app.data.model.CommunityColumnsBean
import cn.solmeza.tanxian.app.data.model.CommunitySwiperBean
import cn.solmeza.tanxian.app.data.model.TraditionalMethodTypeBean

/**
 * A snapshot of the discover screen; build a new one with copy() to change any field.
 */
data class DiscoverUiState(
    val searchWords: List<Pair<String, String>>,
    val swipers: List<CommunitySwiperBean>,
    val banners: List<CommunityBannerBean>,
    val columns: CommunityColumnsBean,
    val shopHomeUrl: String,
    val manualTypes: List<TraditionalMethodTypeBean>,
    val publishEnabled: Boolean
)
