/*
 * One ordered run of points inside a GPX track, serializable like its parent types.
 */
package cn.solmeza.tanxian.app.data.model

import java.io.Serializable

/**
 * RoadBook GPX 轨迹点分段
 */
data class RoadBookGpxTrackSegment(
    val points: List<RoadBookGpxWaypoint>
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
