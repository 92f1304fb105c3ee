/*
 * Declares an empty controller interface and a factory for an idle tool session with every
 * capability switched off.
 */
package cn.solmeza.tanxian.maplib.tool

/**
 * 地图工具控制接口。
 */
interface MapToolController

/** 默认工具会话。 */
fun createDefaultSession(): MapToolSession {
    return MapToolSession(
        mode = MapToolMode.NONE,
        drawMode = null,
        supportsCenterCommit = false,
        supportsMyLocationButton = false,
        hideGraphicsLine = false
    )
}
