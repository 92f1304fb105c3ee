package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * 社区配置的 data 根节点。
 */
data class CommunityConfigBean(
    var swipers: List<CommunityBannerItemBean>,
    var banners: List<CommunityBannerItemBean>,
    var searchs: List<CommunitySearchWordBean>,
    var columns: CommunityColumnsBean,
    var province: List<CommunityFilterOptionBean>,
    var sort: List<CommunityFilterOptionBean>,
    @SerializedName("manual_types")
    var manualTypes: List<CommunityManualTypeBean>,
)
