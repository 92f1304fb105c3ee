/*
 * Holds on/off flags for map controls, the compass, the location button, the indoor switch, and
 * the zoom and scale centering behavior. Every flag defaults to false, so a default instance turns
 * none of them on.
 */
package cn.solmeza.tanxian.maplib.core

data class MapUiSettingsState(
    val scaleControlsEnabled: Boolean = false,
    val zoomControlsEnabled: Boolean = false,
    val compassEnabled: Boolean = false,
    val myLocationButtonEnabled: Boolean = false,
    val indoorSwitchEnabled: Boolean = false,
    val zoomInByScreenCenter: Boolean = false,
    val gestureScaleByMapCenter: Boolean = false,
)
