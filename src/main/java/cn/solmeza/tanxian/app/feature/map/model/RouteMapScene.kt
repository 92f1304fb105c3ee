package cn.solmeza.tanxian.app.feature.map.model

import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapMarkerSpec
import cn.solmeza.tanxian.maplib.core.MapPolylineSpec
import cn.solmeza.tanxian.maplib.route.RoutePlanSource

/**
 * 路线页地图场景描述。
 */
data class RouteMapScene(
    /** 标注点列表。 */
    val markers: List<MapMarkerSpec>,
    /** 轨迹折线列表。 */
    val polylines: List<MapPolylineSpec>,
    /** 聚焦点列表。 */
    val focusPoints: List<GeoPoint>,
    /** 路线摘要列表。 */
    val summaryItems: List<RouteSummaryUiItem>,
    /** 当前规划来源。 */
    val source: RoutePlanSource,
    /** 是否启用降级视图。 */
    val degraded: Boolean,
    /** 当前错误文案。 */
    val errorMessage: String?
)
