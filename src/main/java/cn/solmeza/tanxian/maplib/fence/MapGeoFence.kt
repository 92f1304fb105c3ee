/*
 * Immutable snapshot of one geofence: its ids, an untyped type value that callers must cast, an
 * optional center with a radius, a point list, an enabled flag, its actions and its status.
 */
package cn.solmeza.tanxian.maplib.fence

import cn.solmeza.tanxian.maplib.core.GeoPoint

public data class MapGeoFence(
    val fenceId: String,
    val customId: String,
    val type: Any,
    val center: GeoPoint?,
    val radiusMeter: Float,
    val points: List<GeoPoint>,
    val enabled: Boolean,
    val actions: Set<MapGeoFenceAction>,
    val status: MapGeoFenceStatus
)
