/*
 * Immutable record of one geofence action on a fence, with the location, address and an integer
 * error code.
 */
package cn.solmeza.tanxian.maplib.fence

import cn.solmeza.tanxian.maplib.core.GeoPoint

public data class MapGeoFenceEvent(
    val fenceId: String,
    val customId: String,
    val action: MapGeoFenceAction,
    val location: GeoPoint,
    val address: String,
    val errorCode: Int
)
