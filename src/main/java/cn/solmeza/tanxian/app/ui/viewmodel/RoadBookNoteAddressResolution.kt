package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RoadBookRouteNoteBean
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.geo.MapServiceResult
import cn.solmeza.tanxian.maplib.geo.ReverseGeocodeResult

/**
 * Addresses of a route's notes, by index (null where none was found), and the addresses newly
 * looked up, keyed by coordinate, for the caller's cache.
 */
internal class RoadBookNoteAddressResolution(
    val addresses: List<String?>,
    val resolvedAddresses: Map<String, String>,
)

/**
 * Looks up each note's coordinate once: a cached address is reused, a note without a coordinate
 * gets null, and a failed lookup gets null.
 */
internal suspend fun resolveNoteAddresses(
    notes: List<RoadBookRouteNoteBean>,
    addressCache: Map<String, String>,
    reverseGeocode: suspend (GeoPoint) -> MapServiceResult<ReverseGeocodeResult>,
): RoadBookNoteAddressResolution {
    val resolved = LinkedHashMap<String, String>()
    val addresses = notes.map { note ->
        if (note.lat == 0.0 && note.lng == 0.0) return@map null
        val key = "${note.lat},${note.lng}"
        addressCache[key] ?: resolved[key] ?: run {
            val result = reverseGeocode(GeoPoint(latitude = note.lat, longitude = note.lng))
            result.data?.takeIf { result.success }?.address?.takeIf { it.isNotBlank() }
                ?.also { resolved[key] = it }
        }
    }
    return RoadBookNoteAddressResolution(addresses, resolved)
}
