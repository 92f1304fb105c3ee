/*
 * Helpers for loosely shaped JSON and GPX data: dig a route id out of any nesting, pick the first
 * usable string among alternative keys, and flatten GPX tracks into one point list.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.JsonElement
import com.google.gson.JsonObject

private const val MIN_LATITUDE = -90.0
private const val MAX_LATITUDE = 90.0
private const val MIN_LONGITUDE = -180.0
private const val MAX_LONGITUDE = 180.0
private const val EMPTY_COORDINATE = 0.0

/**
 * Checked in this order, so "id" beats "route_id" when both are non-blank.
 */
private val ROUTE_UPLOAD_ID_FIELDS = arrayOf("id", "route_id", "routeId", "rid")
private val ROUTE_UPLOAD_NESTED_FIELDS = arrayOf("data", "route", "info", "item")

// Searches the known id fields first, then nested containers and arrays, for the first non-blank id.
internal fun extractRouteId(element: JsonElement?): String {
    if (element == null || element.isJsonNull) {
        return ""
    }

    // Strings and numbers come back trimmed, e.g. 42 becomes "42"; booleans give an empty result.
    if (element.isJsonPrimitive) {
        val primitive = element.asJsonPrimitive
        return if (primitive.isString || primitive.isNumber) {
            runCatching { primitive.asString.trim() }.getOrDefault("")
        } else {
            ""
        }
    }

    if (element.isJsonObject) {
        val json = element.asJsonObject
        // Id fields holding objects recurse too: {"rid":{"id":" 7 "}} gives "7".
        ROUTE_UPLOAD_ID_FIELDS.forEach { field ->
            json.get(field)?.let { nested ->
                extractRouteId(nested).takeIf { it.isNotBlank() }?.let { return it }
            }
        }
        ROUTE_UPLOAD_NESTED_FIELDS.forEach { field ->
            json.get(field)?.let { nested ->
                extractRouteId(nested).takeIf { it.isNotBlank() }?.let { return it }
            }
        }
        return ""
    }

    if (element.isJsonArray) {
        // The sequence is lazy, so searching stops at the first element yielding an id:
        // [{},{"rid":5}] gives "5".
        return element.asJsonArray
            .asSequence()
            .map(::extractRouteId)
            .firstOrNull { it.isNotBlank() }
            .orEmpty()
    }

    return ""
}

/**
 * Returns the first field holding a non-null primitive as text, skipping objects and arrays; null
 * when none match.
 */
internal fun JsonObject.getFirstString(vararg fields: String): String? {
    return fields.firstNotNullOfOrNull { field ->
        get(field)
            ?.takeIf { !it.isJsonNull && it.isJsonPrimitive }
            ?.let { value -> runCatching { value.asString }.getOrNull() }
    }
}

/**
 * Keeps track, segment and point order; empty when there are no tracks.
 */
internal fun RoadBookGpxData.collectTrackPoints(): List<RoadBookGpxWaypoint> {
    return tracks
        .flatMap { track -> track.segments }
        .flatMap { segment -> segment.points }
}
