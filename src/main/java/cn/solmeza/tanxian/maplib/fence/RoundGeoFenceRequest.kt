package cn.solmeza.tanxian.maplib.fence

/**
 * Unlike KeywordGeoFenceRequest, this takes no keyword, type or size.
 */
public data class RoundGeoFenceRequest(
    val center: MapLatLng,
    val radiusMeter: Float,
    val customId: String
)
