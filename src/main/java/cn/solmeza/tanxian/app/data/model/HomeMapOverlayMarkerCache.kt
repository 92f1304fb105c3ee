/*
 * Caches map markers grouped by overlay key, the markers that have no overlay key, and rescuer
 * team data, and rebuilds a HomeMapScene for any set of visible keys. mergeScene folds a whole
 * loaded scene in, while replaceOverlays overwrites only the requested keys. Every update returns
 * a new copy, so callers must keep the returned instance.
 */
package cn.solmeza.tanxian.app.data.model

import cn.solmeza.tanxian.maplib.core.MapMarkerSpec

internal data class HomeMapOverlayMarkerCache(
    private val markersByOverlay: Map<String, List<MapMarkerSpec>>,
    private val baseMarkers: List<MapMarkerSpec>,
    private val rescuerTeamsByPayloadKey: Map<String, HomeRescuerTeamMapBean>
) {
    /**
     * The base markers come first, then the overlay markers in visible-key order. Rescuer teams
     * are included only when "rescue" is among the filtered keys.
     */
    fun sceneForKeys(keys: Set<String>): HomeMapScene {
        val visibleKeys = HomeMapOverlayKeys.filterKnownKeys(keys)
        // A marker listed under several visible overlays is kept only once.
        val dynamicMarkers = buildList {
            visibleKeys.forEach { key ->
                addAll(markersByOverlay[key].orEmpty())
            }
        }.distinctBy { it.id }
        return HomeMapScene(
            markers = baseMarkers + dynamicMarkers,
            rescuerTeamsByPayloadKey = rescuerTeamsByPayloadKey.takeIf { "rescue" in visibleKeys }.orEmpty()
        )
    }

    fun mergeScene(scene: HomeMapScene): HomeMapOverlayMarkerCache {
        // An empty marker list leaves the cache unchanged, even if the scene carries rescuer
        // teams.
        if (scene.markers.isEmpty()) return this
        val mergedMarkersByOverlay = LinkedHashMap(markersByOverlay).apply {
            // For each key found in the scene, its whole list is replaced; keys not in the scene
            // keep their old lists.
            putAll(groupByOverlayKey(scene.markers))
        }
        // The base markers are replaced, not appended to, by the scene's markers that have no
        // overlay keys.
        val mergedBaseMarkers = scene.markers.filter { it.overlayKeys.isEmpty() }
        val mergedRescuerTeams = LinkedHashMap(rescuerTeamsByPayloadKey).apply {
            putAll(scene.rescuerTeamsByPayloadKey)
        }
        return copy(
            markersByOverlay = mergedMarkersByOverlay,
            baseMarkers = mergedBaseMarkers,
            rescuerTeamsByPayloadKey = mergedRescuerTeams
        )
    }

    fun replaceOverlays(keys: Set<String>, scene: HomeMapScene): HomeMapOverlayMarkerCache {
        val targetKeys = HomeMapOverlayKeys.filterKnownKeys(keys)
        // No requested key survives filtering, so nothing is touched.
        if (targetKeys.isEmpty()) return this
        val markersByRequestedKey = groupByOverlayKey(scene.markers)
        val replacedMarkersByOverlay = LinkedHashMap(markersByOverlay).apply {
            // A requested key with no markers in the scene is set to an empty list, which clears
            // that overlay.
            targetKeys.forEach { key ->
                put(key, markersByRequestedKey[key].orEmpty())
            }
        }
        // The whole rescuer map is swapped only when "rescue" is requested; otherwise the old map
        // is kept.
        val replacedRescuerTeams = if ("rescue" in targetKeys) {
            scene.rescuerTeamsByPayloadKey
        } else {
            rescuerTeamsByPayloadKey
        }
        return copy(
            markersByOverlay = replacedMarkersByOverlay,
            rescuerTeamsByPayloadKey = replacedRescuerTeams
        )
    }

    companion object {
        fun groupByOverlayKey(markers: List<MapMarkerSpec>): MutableMap<String, MutableList<MapMarkerSpec>> {
            val grouped = mutableMapOf<String, MutableList<MapMarkerSpec>>()
            markers.forEach { marker ->
                HomeMapOverlayKeys.filterKnownKeys(marker.overlayKeys.filterIsInstance<String>().toSet()).forEach { key ->
                    grouped.getOrPut(key) { mutableListOf() }.add(marker)
                }
            }
            return grouped
        }
    }
}
