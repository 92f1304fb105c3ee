/*
 * One GPX track: an optional name and its ordered segments of points.
 */
package cn.solmeza.tanxian.app.data.model

import java.io.Serializable

/**
 * RoadBook GPX 轨迹
 */
data class RoadBookGpxTrack(
    val name: String?,
    val segments: List<RoadBookGpxTrackSegment>
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
