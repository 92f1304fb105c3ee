/*
 * Helpers that turn route notes into display addresses. firstNonBlank picks a text from
 * candidates, and resolveRoadBookRouteNoteAddresses reverse-geocodes note coordinates. The
 * resolver keeps only valid points and looks up only distinct ones missing from the cache, with
 * bounded concurrency. It then merges cached and new results into a list that lines up index by
 * index with the input notes.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RoadBookRouteNoteBean
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.geo.MapServiceResult
import cn.solmeza.tanxian.maplib.geo.ReverseGeocodeResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Trims each candidate and returns the first non-blank one; e.g. ("  ", " b ", "c") gives "b", and
 * a blank fallback yields an empty string.
 */
internal fun firstNonBlank(first: String?, second: String?, fallback: String): String {
    return first.orEmpty().trim().ifBlank { second.orEmpty().trim() }.ifBlank { fallback.trim() }
}

internal suspend fun resolveRoadBookRouteNoteAddresses(
    points: List<RoadBookRouteNoteBean>,
    cachedAddresses: Map<GeoPoint, String>,
    geocode: suspend (GeoPoint) -> MapServiceResult<ReverseGeocodeResult>?
): RoadBookRouteNoteAddressResolution {
    // Only finite, in-range coordinates that are not both zero get a point
    val resolvedPoints = points.map { note ->
        if (note.lat.isFinite() && note.lng.isFinite() &&
            note.lat in -90.0..90.0 && note.lng in -180.0..180.0 &&
            (note.lat != 0.0 || note.lng != 0.0)
        ) {
            GeoPoint(note.lat, note.lng)
        } else {
            null
        }
    }
    // Duplicate and cached points are dropped, so each coordinate is geocoded at most once; e.g.
    // notes at A, A and B with B cached leave only A pending.
    val pendingPoints = resolvedPoints
        .filterNotNull()
        .distinct()
        .filter { it !in cachedAddresses }
    // At most four geocode calls run at once; the others wait for a permit.
    val semaphore = Semaphore(permits = 4)
    val resolvedAddresses = coroutineScope {
        pendingPoints.map { point ->
            async {
                val address = semaphore.withPermit {
                    try {
                        // Only a successful result with a non-blank trimmed address counts; a null
                        // result or one without the success flag yields null.
                        geocode(point)
                            ?.takeIf { it.success }
                            ?.data
                            ?.address
                            ?.trim()
                            ?.takeIf { it.isNotBlank() }
                    } catch (e: Throwable) {
                        // A failed lookup leaves the address empty; cancellation still propagates
                        if (e is CancellationException) throw e
                        null
                    }
                }
                point to address
            }
        }.awaitAll()
            .mapNotNull { (point, address) -> address?.let { point to it } }
            .toMap()
    }
    // A new result replaces any cached entry for the same point.
    val mergedAddresses = cachedAddresses.toMutableMap().apply { putAll(resolvedAddresses) }
    // addresses has one entry per input note, in order, and is empty where the coordinate was
    // invalid or unresolved; resolvedAddresses holds only lookups made in this call.
    return RoadBookRouteNoteAddressResolution(
        addresses = ArrayList(resolvedPoints.map { point -> point?.let { mergedAddresses[it].orEmpty() }.orEmpty() }),
        resolvedAddresses = resolvedAddresses
    )
}
