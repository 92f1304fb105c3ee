/*
 * Camera position: target point, integer zoom, and bearing and tilt defaulting to 0.
 */
package cn.solmeza.tanxian.maplib.core

data class MapCameraState(
    @JvmField val target: GeoPoint,
    @JvmField val zoom: Int,
    @JvmField val bearing: Float = 0f,
    @JvmField val tilt: Float = 0f,
)
