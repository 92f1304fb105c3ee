package cn.solmeza.tanxian.app.data.model

/** banners / swipers / 轮播 */
data class CommunityBannerItemBean(
    var img: String,
    var act: String,
)
