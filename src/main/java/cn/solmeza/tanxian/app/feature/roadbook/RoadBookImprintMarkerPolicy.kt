/*
 * Lays out map markers for recorded road-book entries and picks each marker's icon from the kinds
 * of content it holds. Markers within 10 m of a cluster's first member join that cluster. Each
 * cluster of two or more is fanned out on rings of three points around that first member, with
 * rings 20 m apart. Each layout also gets a z-index that rises with the marker's input index, and
 * results come back in input order.
 */
package cn.solmeza.tanxian.app.feature.roadbook

import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.tool.MapMeasureCalculator
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

internal object RoadBookImprintMarkerPolicy {
    /**
     * Markers stack upward from this base layer. With a 0.001 step and indices capped at 99,000,
     * every z-index falls between -100 and -1.
     */
    private val firstLayer = -100f
    private val layerStep = 0.001f
    private val groupThresholdMeters = 10.0
    private val markersPerRing = 3
    private val firstRingRadiusMeters = 20.0
    private val outwardRingStepMeters = 20.0
    private val earthRadiusMeters = 6_371_000.0

    // Returns the marker label resource id for the first kind of content present.
    fun selectMessageResId(
        video: String?,
        image: String?,
        audio: String?,
        text: String?,
    ): Int = when {
        // The checks run in priority order, so video beats audio. Text only counts when there is
        // no image, so a marker with both an image and text falls to the default id.
        !video.isNullOrBlank() -> 2131755241
        !audio.isNullOrBlank() -> 2131755236
        image.isNullOrBlank() && !text.isNullOrBlank() -> 2131755240
        else -> 2131755238
    }

    fun layoutRecordingMarkers(
        markers: List<RoadBookRecordingMarkerInput>,
    ): List<RoadBookRecordingMarkerLayout> {
        if (markers.isEmpty()) return emptyList()
        val clusters = mutableListOf<MutableList<IndexedMarkerInput>>()
        // Clustering is a greedy single pass: each marker joins the first cluster whose first
        // member lies within 10 m. Distance is only tested against that first member, so cluster
        // membership depends on input order.
        markers.forEachIndexed { index, marker ->
            val nearbyCluster = clusters.firstOrNull { cluster ->
                MapMeasureCalculator.pathLength(
                    listOf(cluster.first().input.position, marker.position),
                ) <= groupThresholdMeters
            }
            if (nearbyCluster == null) {
                clusters.add(mutableListOf(IndexedMarkerInput(index, marker)))
            } else {
                nearbyCluster.add(IndexedMarkerInput(index, marker))
            }
        }
        // Clusters are flattened in cluster order, not input order. Each layout therefore carries
        // its original index, and the sort at the end restores input order.
        return clusters.flatMap { cluster ->
            val center = cluster.first().input.position
            cluster.mapIndexed { clusterIndex, indexedMarker ->
                val marker = indexedMarker.input
                // A lone marker keeps its real position. In larger clusters the anchor moves too,
                // because clusterIndex 0 is placed on the first ring.
                val position = if (cluster.size == 1) {
                    marker.position
                } else {
                    // For example, a cluster of 5 puts indices 0–2 on ring 0 at 20 m, with
                    // bearings 0, 120 and 240. Indices 3–4 go on ring 1 at 40 m; there ringCount =
                    // min(3, 2) = 2, giving bearings 0 and 180.
                    val ring = clusterIndex / markersPerRing
                    val ringStart = ring * markersPerRing
                    val ringCount = min(markersPerRing, cluster.size - ringStart)
                    translateToSpreadRing(
                        center = center,
                        bearingDegrees = (clusterIndex - ringStart) * 360.0 / ringCount,
                        distanceMeters = firstRingRadiusMeters + ring * outwardRingStepMeters,
                    )
                }
                // The cap of 99,000 keeps the z-index at or below -1.
                val visibleIndex = indexedMarker.index.coerceIn(0, 99_000)
                val presentation = RoadBookRecordingMarkerLayout(
                    input = marker,
                    displayPosition = position,
                    iconResId = selectMessageResId(
                        video = marker.video,
                        image = marker.image,
                        audio = marker.audio,
                        text = marker.text,
                    ),
                    zIndex = firstLayer + visibleIndex * layerStep,
                )
                // The original index is paired with the layout so the sortedBy below can put
                // results back in input order.
                indexedMarker.index to presentation
            }
        }.sortedBy { (index, _) -> index }.map { (_, presentation) -> presentation }
    }

    private data class IndexedMarkerInput(
        val index: Int,
        val input: RoadBookRecordingMarkerInput,
    )

    // Moves a point by the given distance along the given bearing on a spherical earth.
    private fun translateToSpreadRing(
        center: GeoPoint,
        bearingDegrees: Double,
        distanceMeters: Double,
    ): GeoPoint {
        /**
         * The great-circle destination formula works in radians, with the angular distance equal
         * to meters divided by the earth's radius. For example, 20 m gives about 3.14e-6 rad.
         */
        val angularDistance = distanceMeters / earthRadiusMeters
        val bearing = bearingDegrees * PI / 180.0
        val latitude = center.latitude * PI / 180.0
        val longitude = center.longitude * PI / 180.0
        val nextLatitude = asin(
            sin(latitude) * cos(angularDistance) +
                cos(latitude) * sin(angularDistance) * cos(bearing),
        )
        val nextLongitude = longitude + atan2(
            sin(bearing) * sin(angularDistance) * cos(latitude),
            cos(angularDistance) - sin(latitude) * sin(nextLatitude),
        )
        return GeoPoint(
            latitude = nextLatitude * 180.0 / PI,
            longitude = (nextLongitude * 180.0 / PI + 180.0).mod(360.0) - 180.0,
        )
    }
}
