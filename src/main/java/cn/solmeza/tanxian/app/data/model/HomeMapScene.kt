/*
 * Bundles the markers, polylines, polygons and rescuer teams drawn on the home map. filterByKeys
 * narrows the scene to the visible overlays, and the find methods resolve a tapped marker to its
 * rescuer team.
 */
package cn.solmeza.tanxian.app.data.model

import cn.solmeza.tanxian.maplib.core.MapMarkerSpec
import cn.solmeza.tanxian.maplib.core.MapPolygonSpec
import cn.solmeza.tanxian.maplib.core.MapPolylineSpec

data class HomeMapScene(
    val markers: List<MapMarkerSpec> = emptyList(),
    val polylines: List<MapPolylineSpec> = emptyList(),
    val polygons: List<MapPolygonSpec> = emptyList(),
    val rescuerTeamsByPayloadKey: Map<String, HomeRescuerTeamMapBean> = emptyMap()
) {
    /**
     * Items with no overlay keys are always kept. For example, a marker keyed ["rescue","poi"]
     * survives when keys is {"poi"}.
     */
    fun filterByKeys(keys: LinkedHashSet<String>): HomeMapScene {
        return HomeMapScene(
            markers = markers.filter { marker ->
                marker.overlayKeys.isEmpty() || marker.overlayKeys.any { it in keys }
            },
            polylines = polylines.filter { line ->
                line.overlayKeys.isEmpty() || line.overlayKeys.any { it in keys }
            },
            polygons = polygons.filter { polygon ->
                polygon.overlayKeys.isEmpty() || polygon.overlayKeys.any { it in keys }
            },
            rescuerTeamsByPayloadKey = rescuerTeamsByPayloadKey.takeIf { "rescue" in keys }.orEmpty()
        )
    }

    /**
     * The first marker in list order that matches either the id or the payloadKey wins.
     */
    fun findMarker(markerId: String, payloadKey: String?): MapMarkerSpec? =
        markers.firstOrNull { marker ->
            marker.id == markerId || (payloadKey != null && marker.payloadKey == payloadKey)
        }

    fun findRescuerTeam(markerId: String, payloadKey: String?): HomeRescuerTeamMapBean? {
        // If no marker is found, or the marker has no payloadKey, the caller's payloadKey is used.
        // The result is null only when both are null.
        val resolvedPayloadKey = findMarker(markerId, payloadKey)?.payloadKey ?: payloadKey
        return resolvedPayloadKey?.let { rescuerTeamsByPayloadKey[it] }
    }
}
