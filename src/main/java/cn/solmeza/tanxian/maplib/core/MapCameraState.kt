package cn.solmeza.tanxian.maplib.core

/**
 * A value holder for the camera position. zoom is an Int, so only whole levels fit.
 */
data class MapCameraState(
    val target: GeoPoint,
    val zoom: Int,
    val bearing: Float = 0f,
    val tilt: Float = 0f,
)
