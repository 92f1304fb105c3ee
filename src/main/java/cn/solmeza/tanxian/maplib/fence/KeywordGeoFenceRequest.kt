/*
 * Immutable parameters for a keyword-based geofence request: keyword, type, center point, radius
 * in meters, size and custom id.
 */
package cn.solmeza.tanxian.maplib.fence

import cn.solmeza.tanxian.maplib.core.GeoPoint

public data class KeywordGeoFenceRequest(
    val keyword: String,
    val type: String,
    val center: GeoPoint,
    val radiusMeter: Float,
    val size: Int,
    val customId: String
)
