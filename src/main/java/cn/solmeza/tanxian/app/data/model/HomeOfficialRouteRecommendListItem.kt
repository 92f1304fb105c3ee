/*
 * Pairs a route plan with its selection state in a list.
 */
package cn.solmeza.tanxian.app.data.model

data class HomeOfficialRouteRecommendListItem(
    val route: HomeOfficialRoutePlanItemBean,
    val isSelected: Boolean,
)
