/*
 * Pairs a list of route point beans with a list of route note beans.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

internal data class RoadBookRouteDetailFallbackPayload(
    val points: List<cn.solmeza.tanxian.app.data.model.RoadBookRoutePointBean>,
    val notes: List<cn.solmeza.tanxian.app.data.model.RoadBookRouteNoteBean>,
)
