/*
 * Holds one immutable snapshot of an unpublished route's editing data: identifiers, category,
 * descriptive text, start and end coordinates and addresses, imprints, track points and
 * motion-type options.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteNoteBean
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRoutePointBean
import cn.solmeza.tanxian.app.data.model.RoadBookMotionTypeBean

/**
 * Every field defaults to zero, empty text or an empty list, so a bare constructor call gives a
 * blank state. All fields are vals, so any change needs a new instance, such as one made with
 * copy.
 */
data class RoadBookUnpublishedRouteEditUiState(
    val source: RoadBookUnpublishedRouteEditSource = RoadBookUnpublishedRouteEditSource.LOCAL,
    val routeId: Int = 0,
    val remoteRouteId: Int = 0,
    val localMainId: String = "",
    val levelIcon: String = "",
    val title: String = "",
    val cate: Int = 0,
    val cateName: String = "",
    val summary: String = "",
    val startTimeText: String = "",
    val durationText: String = "",
    val mileageText: String = "",
    val highestAltitudeText: String = "",
    val riseText: String = "",
    val startLat: Double = 0.0,
    val startLng: Double = 0.0,
    val endLat: Double = 0.0,
    val endLng: Double = 0.0,
    val localCity: String = "",
    val startAddress: String = "",
    val endAddress: String = "",
    val imprints: List<RoadBookLocalRouteNoteBean> = emptyList(),
    val trackPoints: List<RoadBookLocalRoutePointBean> = emptyList(),
    val motionTypes: List<RoadBookMotionTypeBean> = emptyList()
)
