/*
 * Holds parsed GPX content: standalone waypoints, which the route mapper turns into note points,
 * and tracks.
 */
package cn.solmeza.tanxian.app.data.model

import java.io.Serializable

/**
 * RoadBook GPX 数据模型
 */
data class RoadBookGpxData(
    val waypoints: List<RoadBookGpxWaypoint>,
    val tracks: List<RoadBookGpxTrack>
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
