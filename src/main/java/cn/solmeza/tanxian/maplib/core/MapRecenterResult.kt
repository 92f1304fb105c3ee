/*
 * Holds a recenter outcome with its view state. The snapshot defaults to that view state's
 * location snapshot, and usedFallbackSnapshot defaults to false.
 */
package cn.solmeza.tanxian.maplib.core

import cn.solmeza.tanxian.maplib.location.MapLocationSnapshot

data class MapRecenterResult(
    val status: MapRecenterStatus,
    val viewState: MapViewState,
    val snapshot: MapLocationSnapshot? = viewState.locationSnapshot,
    val usedFallbackSnapshot: Boolean = false,
)
