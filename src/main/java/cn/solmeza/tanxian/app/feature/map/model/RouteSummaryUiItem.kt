package cn.solmeza.tanxian.app.feature.map.model

import cn.solmeza.tanxian.maplib.route.RoutePlanSource

/**
 * 路线摘要展示模型。
 */
data class RouteSummaryUiItem(
    /** 路线 id。 */
    val routeId: String,
    /** 路线标题。 */
    val title: String,
    /** 路线标签。 */
    val label: String,
    /** 格式化后的耗时文案。 */
    val durationText: String,
    /** 格式化后的距离文案。 */
    val distanceText: String,
    /** 格式化后的路口数量文案。 */
    val intersectionText: String,
    /** 当前是否被选中。 */
    val selected: Boolean,
    /** 当前路线来源。 */
    val source: RoutePlanSource,
    /** 是否降级路线。 */
    val degraded: Boolean,
    /** 该路线附带的错误文案。 */
    val errorMessage: String?
)
