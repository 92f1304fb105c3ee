package cn.solmeza.tanxian.maplib.tool

import cn.solmeza.tanxian.maplib.core.MapDrawMode

/** 当前地图工具的对外状态。 */
data class MapToolSession(
    val mode: MapToolMode = MapToolMode.NONE,
    val drawMode: MapDrawMode? = null,
    val supportsCenterCommit: Boolean = false,
    val supportsMyLocationButton: Boolean = false,
    val hideGraphicsLine: Boolean = false
)
