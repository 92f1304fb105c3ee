/*
 * Reverse-geocodes a location snapshot into an address and ignores results from superseded
 * requests. An unsuccessful, thrown or blank lookup marks the location unavailable.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.HomeLocationStatus
import cn.solmeza.tanxian.maplib.location.MapLocationSnapshot

internal suspend fun HomeViewModel.requestLocationAddress(
    generation: Int,
    snapshot: MapLocationSnapshot
) {
    val result = runCatching {
        mapGeoSearchGateway.reverseGeocode(snapshot.point)
    }.getOrNull()
    if (generation != locationGeneration) {
        return
    }
    // Cleared only for the current generation, so a stale call never clears a newer job reference.
    locationAddressJob = null
    val address = result
        ?.takeIf { it.success }
        ?.data
        ?.address
        ?.trim()
        ?.takeIf { it.isNotBlank() }
    if (address != null) {
        updateLocationAddress(snapshot.updatedAtMillis, address)
    } else {
        setLocationStatus(HomeLocationStatus.UNAVAILABLE)
    }
}
