/*
 * Pairs a recording marker input with its display position, icon resource id and z-index.
 */
package cn.solmeza.tanxian.app.feature.roadbook

import cn.solmeza.tanxian.maplib.core.GeoPoint

internal data class RoadBookRecordingMarkerLayout(
    val input: RoadBookRecordingMarkerInput,
    val displayPosition: GeoPoint,
    val iconResId: Int,
    val zIndex: Float
)
