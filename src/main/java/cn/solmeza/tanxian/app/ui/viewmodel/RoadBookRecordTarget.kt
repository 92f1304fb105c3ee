/*
 * Pairs a target type string with its target item.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RoadBookRouteTargetItemBean

data class RoadBookRecordTarget(
    val type: String,
    val item: RoadBookRouteTargetItemBean
)
