/*
 * Three flags describing the state of a route page's navigation button.
 */
package cn.solmeza.tanxian.app.feature.map.model

/**
 * 路线页导航按钮的 UI 状态。
 */
data class HomeRouteNavigationActionUiState(
    val routeReady: Boolean,
    val routeLoading: Boolean,
    val navigationStarting: Boolean
) {
    companion object
}
