/*
 * Immutable snapshot of the road book import screen, built up by copying with changed fields.
 * Every field has a default, so a bare instance means no GPX data is loaded, the lists are empty
 * and each text label shows "--".
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RoadBookGpxData
import cn.solmeza.tanxian.app.data.model.RoadBookMotionTypeBean

/**
 * Nothing here ties selectedMotionType to an entry in motionTypes; callers must keep them
 * consistent.
 */
data class RoadBookImportUiState(
    val gpxData: RoadBookGpxData? = null,
    val trackPoints: List<cn.solmeza.tanxian.app.data.model.RoadBookGpxWaypoint> = emptyList(),
    val waypoints: List<cn.solmeza.tanxian.app.data.model.RoadBookGpxWaypoint> = emptyList(),
    val titleSuggestion: String = "",
    val startLabel: String = "--",
    val endLabel: String = "--",
    val timeLabel: String = "--",
    val durationLabel: String = "--",
    val mileageLabel: String = "--",
    val riseLabel: String = "--",
    val motionTypes: List<RoadBookMotionTypeBean> = emptyList(),
    val selectedMotionType: RoadBookMotionTypeBean? = null,
)
