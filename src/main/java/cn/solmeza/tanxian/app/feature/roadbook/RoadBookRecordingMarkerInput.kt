/*
 * Groups a recording marker's id and map position with its video, image, audio and text strings.
 */
package cn.solmeza.tanxian.app.feature.roadbook

import cn.solmeza.tanxian.maplib.core.GeoPoint

internal data class RoadBookRecordingMarkerInput(
    val id: String,
    val position: GeoPoint,
    val video: String,
    val image: String,
    val audio: String,
    val text: String
)
