/*
 * Holds the center, radius in meters and custom id for a round geofence request.
 */
package cn.solmeza.tanxian.maplib.fence

import cn.solmeza.tanxian.maplib.core.GeoPoint

public data class RoundGeoFenceRequest(
    val center: GeoPoint,
    val radiusMeter: Float,
    val customId: String
)
