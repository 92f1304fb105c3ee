package cn.solmeza.tanxian.app.data.repository

import cn.solmeza.tanxian.app.data.model.HomeOfficialRoutePlanItemBean

/**
 * The loaded official route pages: the route the page was opened for, the recommendations after it,
 * the server's total, how many valid items arrived so far, and whether more pages remain.
 */
data class HomeOfficialRouteRecommendationPage(
    val currentRoute: HomeOfficialRoutePlanItemBean?,
    val recommendations: List<HomeOfficialRoutePlanItemBean>,
    val count: Int,
    val receivedCount: Int,
    val hasMore: Boolean,
)
