/*
 * Pairs per-note address strings with the addresses newly found by geocoding.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.maplib.core.GeoPoint

internal data class RoadBookRouteNoteAddressResolution(
    val addresses: ArrayList<String>,
    val resolvedAddresses: Map<GeoPoint, String>
)
