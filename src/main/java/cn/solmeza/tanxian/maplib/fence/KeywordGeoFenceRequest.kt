package cn.solmeza.tanxian.maplib.fence

/**
 * customId is also carried by MapGeoFence and MapGeoFenceEvent, next to the fenceId.
 */
public data class KeywordGeoFenceRequest(
    val keyword: String,
    val type: String,
    val center: MapLatLng,
    val radiusMeter: Float,
    val size: Int,
    val customId: String
)
