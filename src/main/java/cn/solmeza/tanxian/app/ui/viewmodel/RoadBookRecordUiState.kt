/*
 * Holds one immutable snapshot of everything the recording screen shows, and the view model
 * replaces it through copy on each change. The defaults describe an idle screen: no settings, no
 * points, zeroed counters and texts, and the built-in quick-input labels.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RoadBookLocalSettingsBean
import cn.solmeza.tanxian.app.data.model.RoadBookMotionTypeBean
import cn.solmeza.tanxian.app.data.model.RoadBookRouteSettingsBean
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.location.MapLocationSnapshot

/**
 * The three flags give three phases: running is sessionStarted with recording, paused is
 * sessionStarted with paused, and stopped has all three false.
 */
data class RoadBookRecordUiState(
    val routeSettings: RoadBookRouteSettingsBean? = null,
    val localSettings: RoadBookLocalSettingsBean? = null,
    val motionTypes: List<RoadBookMotionTypeBean> = emptyList(),
    val quickInputLabels: List<String> = defaultQuickInputLabels,
    val selectedMotionType: RoadBookMotionTypeBean? = null,
    val selectedTarget: RoadBookRecordTarget? = null,
    val sessionStarted: Boolean = false,
    val recording: Boolean = false,
    val paused: Boolean = false,
    val elapsedMillis: Long = 0L,
    val totalDistanceMeters: Double = 0.0,
    val paceText: String = "0'00''",
    val mileageText: String = "0.00",
    val altitudeText: String = "0",
    val timerText: String = "00:00:00",
    val trackPoints: List<RoadBookRecordPoint> = emptyList(),
    val currentSnapshot: MapLocationSnapshot? = null,
    val displayStartPoint: GeoPoint? = null,
    val livePreviewPoint: GeoPoint? = null,
    val canSave: Boolean = false,
)
