/*
 * One GPX point with coordinates, optional elevation and name, and raw time text that the route
 * mapper parses later.
 */
package cn.solmeza.tanxian.app.data.model

import java.io.Serializable

/**
 * RoadBook GPX 路点
 */
data class RoadBookGpxWaypoint(
    val latitude: Double,
    val longitude: Double,
    val elevation: Double?,
    val name: String?,
    val time: String?
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
