package cn.solmeza.tanxian.maplib.core

/**
 * A tapped marker: its spec id, the payload key the caller put on the spec, and where it stands.
 */
data class MapMarkerSelection(
    val markerId: String,
    val payloadKey: String?,
    val position: GeoPoint,
)
