package cn.solmeza.tanxian.maplib.fence

/**
 * type is Any, so callers must check its runtime type before using it.
 */
public data class MapGeoFence(
    val fenceId: String,
    val customId: String,
    val type: Any,
    val center: MapLatLng?,
    val radiusMeter: Float,
    val points: List<MapLatLng>,
    val enabled: Boolean,
    val actions: MapGeoFenceActions,
    val status: MapGeoFenceStatus
)
