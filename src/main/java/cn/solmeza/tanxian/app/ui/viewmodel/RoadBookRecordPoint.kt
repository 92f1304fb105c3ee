/*
 * Ties a recorded location to its mark time, altitude and notes. trackPoint separates track points
 * from other marked points.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.maplib.core.GeoPoint

data class RoadBookRecordPoint(
    val point: GeoPoint,
    val markTimeMillis: Long,
    val altitude: Double,
    val summary: String,
    val notes: List<RoadBookRecordNote>,
    val trackPoint: Boolean
)
