/*
 * Gathers a finished recording's title, optional cover, points and motion type into one value for
 * saving, with distance in meters and active and end times in milliseconds.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RoadBookMotionTypeBean

internal data class RoadBookRecordSavePayload(
    val title: String,
    val coverPath: String?,
    val points: List<RoadBookRecordPoint>,
    val motionType: RoadBookMotionTypeBean,
    val totalDistanceMeters: Double,
    val accumulatedActiveMillis: Long,
    val endTimeMillis: Long
)
