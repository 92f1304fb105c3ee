/*
 * Turns a marker list into cluster-or-single output, grouping clusterable markers that sit close
 * together on screen. Markers are first split by their clusterable flag, then each clusterable one
 * is projected through the caller's toScreenPoint; those that cannot be projected stay single.
 * Projected markers are grouped by cluster group key and clustered greedily within each group, so
 * markers with different keys never merge. The engine keeps no state between calls.
 */
package cn.solmeza.tanxian.maplib.overlay.cluster

import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapMarkerSpec

class MapClusterEngine {

    fun clusterMarkers(
        specs: List<MapMarkerSpec>,
        toScreenPoint: (GeoPoint) -> ScreenPoint?,
    ): MapClusterResult {
        if (specs.isEmpty()) {
            return MapClusterResult(singleMarkers = emptyList(), clusters = emptyList())
        }

        val projected = mutableListOf<ProjectedMarker>()
        val unprojected = mutableListOf<MapMarkerSpec>()
        val singleMarkers = specs.filter { !it.clusterable }.toMutableList()
        val clusterable = specs.filter { it.clusterable }

        clusterable.forEach { spec ->
            val screenPoint = toScreenPoint(spec.position)
            if (screenPoint == null) {
                unprojected += spec
            } else {
                projected += ProjectedMarker(spec, screenPoint)
            }
        }

        val clusters = mutableListOf<MapCluster>()
        projected
            .groupBy { it.marker.clusterGroupKey.orEmpty() }
            .values
            .forEach { group ->
                val pending = group.toMutableList()
                while (pending.isNotEmpty()) {
                    // Greedy pass: the first pending marker seeds a bucket and takes every
                    // remaining marker within 96 screen units of the seed itself, not of the
                    // bucket. For markers at x=0, 90 and 180, the seed 0 takes 90, and 180 is left
                    // to seed its own bucket.
                    val seed = pending.removeAt(0)
                    val bucket = mutableListOf(seed)
                    val iterator = pending.iterator()
                    while (iterator.hasNext()) {
                        val candidate = iterator.next()
                        val distance = kotlin.math.hypot(
                            (seed.screenPoint.x - candidate.screenPoint.x).toDouble(),
                            (seed.screenPoint.y - candidate.screenPoint.y).toDouble(),
                        )
                        if (distance <= 96.0) {
                            bucket += candidate
                            iterator.remove()
                        }
                    }

                    // A seed with no neighbour goes back to the single markers instead of forming
                    // a one-item cluster.
                    if (bucket.size < 2) {
                        singleMarkers += bucket.map { it.marker }
                    } else {
                        val items = bucket.map { it.marker }
                        // The id joins member ids in bucket order, and the position is the plain
                        // mean of member latitudes and longitudes.
                        clusters += MapCluster(
                            id = "cluster_${items.joinToString(separator = "_") { it.id }}",
                            position = GeoPoint(
                                latitude = bucket.map { it.marker.position.latitude }.average(),
                                longitude = bucket.map { it.marker.position.longitude }.average(),
                            ),
                            count = bucket.size,
                            items = items,
                            overlayKeys = items.flatMap { it.overlayKeys }.toSet(),
                        )
                    }
                }
            }

        // Unprojected markers are added after all other singles.
        singleMarkers += unprojected
        return MapClusterResult(
            singleMarkers = singleMarkers,
            clusters = clusters,
        )
    }

    data class ProjectedMarker(
        val marker: MapMarkerSpec,
        val screenPoint: ScreenPoint,
    )
}
