/*
 * Holds the immutable state of the recommended-route detail screen: the entry and selected route
 * ids, map root info, the loaded plan page, location text, the next page number, and separate
 * loading and error fields for map info and the plan list. Both helpers read only the page and the
 * selected id: one finds a loaded route by id, the other flattens the page into selectable list
 * rows.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.HomeOfficialRouteMapInfoBean
import cn.solmeza.tanxian.app.data.model.HomeOfficialRoutePlanItemBean
import cn.solmeza.tanxian.app.data.model.HomeOfficialRouteRecommendListItem
import cn.solmeza.tanxian.app.data.repository.HomeOfficialRouteRecommendationPage

/**
 * 描述首页推荐路线详情页状态。
 */
internal data class HomeOfficialRouteRecommendUiState(
    /** 标识进入详情页时选中的路线 ID。 */
    val routeId: Int = 0,
    /** 标识当前推荐列表中选中的路线 ID。 */
    val selectedRouteId: Int = 0,
    /** 保存详情页地图根信息。 */
    val mapInfo: HomeOfficialRouteMapInfoBean? = null,
    /** 保存已加载的官方路线 Plan 页。 */
    val page: HomeOfficialRouteRecommendationPage = HomeOfficialRouteRecommendationPage(
        null, emptyList(), 0, 0, false
    ),
    /** 展示当前定位文案。 */
    val locationLabel: String = "",
    /** 指向下一页下拉加载页码。 */
    val nextPage: Int = 2,
    /** 标识首页地图根信息加载中。 */
    val mapInfoLoading: Boolean = false,
    /** 标识官方路线列表加载中。 */
    val planLoading: Boolean = false,
    /** 标识下拉加载下一页。 */
    val loadingMore: Boolean = false,
    /** 保存地图根信息错误文案。 */
    val mapInfoError: String = "",
    /** 保存官方路线列表错误文案。 */
    val planError: String = ""
) {
    /**
     * 按 ID 查找已加载的路线项，先匹配当前路线，再查推荐列表。
     *
     * @param id 目标路线 ID。
     */
    fun findPlanItemById(id: Int): HomeOfficialRoutePlanItemBean? {
        val current = page.currentRoute
        // A matching current route wins, even if a recommendation has the same id.
        if (current != null && current.id == id) {
            return current
        }
        // Returns null when nothing loaded has this id.
        return page.recommendations.firstOrNull { it.id == id }
    }

    /** 构建详情页推荐列表项，当前路线在前，并标记选中项。 */
    fun buildListItems(): List<HomeOfficialRouteRecommendListItem> = buildList {
        // The current route, when present, is always the first row.
        page.currentRoute?.let { item ->
            add(HomeOfficialRouteRecommendListItem(route = item, isSelected = item.id == selectedRouteId))
        }
        // Rows follow page order, and every row whose id equals selectedRouteId is marked
        // selected.
        page.recommendations.forEach { item ->
            add(HomeOfficialRouteRecommendListItem(route = item, isSelected = item.id == selectedRouteId))
        }
    }
}
