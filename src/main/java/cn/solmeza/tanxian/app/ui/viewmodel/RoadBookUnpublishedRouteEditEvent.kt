/*
 * Defines a closed set of events. Each carries a message string, a motion-type list or nothing, so
 * a `when` over them needs no else branch.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RoadBookMotionTypeBean

sealed interface RoadBookUnpublishedRouteEditEvent {
    data class Saved(val message: String) : RoadBookUnpublishedRouteEditEvent
    data class ImprintSaved(val message: String) : RoadBookUnpublishedRouteEditEvent
    data class ImprintDeleted(val message: String) : RoadBookUnpublishedRouteEditEvent
    data class Published(val message: String) : RoadBookUnpublishedRouteEditEvent
    /**
     * Close is a singleton with no payload, so all its uses are the same instance.
     */
    data object Close : RoadBookUnpublishedRouteEditEvent
    data class ShowMotionTypes(val items: List<RoadBookMotionTypeBean>) : RoadBookUnpublishedRouteEditEvent
}
