package cn.solmeza.tanxian.maplib.fence

/**
 * Holds both fenceId and customId, so an event can be matched by either one.
 */
public data class MapGeoFenceEvent(
    val fenceId: String,
    val customId: String,
    val action: MapGeoFenceAction,
    val location: MapLatLng,
    val address: String,
    val errorCode: Int
)
