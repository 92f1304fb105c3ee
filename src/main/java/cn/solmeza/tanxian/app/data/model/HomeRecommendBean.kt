/*
 * Holds the route, article and community recommendation lists together.
 */
package cn.solmeza.tanxian.app.data.model

data class HomeRecommendBean(
    val routeList: List<RouteItemBean>,
    val articleList: List<ArticleItemBean>,
    val communityList: List<CommunityItemBean>,
)
