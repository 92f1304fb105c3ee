package cn.solmeza.tanxian.app.data.repository

import cn.solmeza.tanxian.app.data.model.HomeOfficialRoutePlanItemBean

/**
 * 官方路线推荐页：当前路线、推荐列表、服务端总数、已收到条数以及是否还有下一页。
 */
data class HomeOfficialRouteRecommendationPage(
    val currentRoute: HomeOfficialRoutePlanItemBean?,
    val recommendations: List<HomeOfficialRoutePlanItemBean>,
    val count: Int,
    val receivedCount: Int,
    val hasMore: Boolean,
)
