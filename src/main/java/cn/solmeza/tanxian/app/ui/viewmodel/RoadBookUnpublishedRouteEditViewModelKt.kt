/*
 * Turns a remote route detail into the edit screen's UI state and edits note JSON in place.
 * toEditUiState prefers each remote field and falls back to the draft. It builds local notes
 * through toLocalNotes and formats values with sportTypeName, maxValueText, normalizeNumber,
 * formatTimestamp and formatDuration, which share formatNumber and dateFormat. The JSON helpers
 * patchText and deleteNoteAt accept either an array of note objects or a single note object, which
 * counts as index 0.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteNoteBean
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRoutePointBean
import cn.solmeza.tanxian.app.data.model.RoadBookRouteDetailBean
import cn.solmeza.tanxian.app.data.model.RoadBookRouteNoteBean
import cn.solmeza.tanxian.app.data.model.RoadBookRoutePointBean
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shared by formatTimestamp; output has minute precision in the device's default time zone.
 */
private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

/**
 * Returns the trimmed, non-blank keywords of this set that are neither the city name
 * nor any keyword already carried by one of the notes.
 */
fun Set<String>.mergeKeywords(
    cityName: String?,
    notes: List<RoadBookLocalRouteNoteBean>
): Set<String> {
    // Holds the values to exclude. A null or blank city adds "", which the blank filter below
    // drops anyway.
    val keywordSet = LinkedHashSet<String>()
    keywordSet += (cityName ?: "").trim()
    // Each note contributes only its trimmed text, so a keyword is dropped only when it equals a
    // whole note text.
    notes.forEach { keywordSet.addAll(collectKeywords(it)) }
    // Example: {" lake ", "", "park"} with city "park" and no notes gives {"lake"}.
    return this
        .asSequence()
        .map { it.trim() }
        .filter { it.isNotBlank() && it !in keywordSet }
        .toSet()
}

private fun collectKeywords(note: RoadBookLocalRouteNoteBean): Set<String> {
    // Yields one element at most; a null or blank text gives an empty set.
    return setOf(note.text)
        .asSequence()
        .map { it.orEmpty().trim() }
        .filter { it.isNotBlank() }
        .toSet()
}

/**
 * levelIcon, summary, duration and the start and end coordinates always come from the remote
 * detail, even when empty. Highest altitude falls back to the largest track-point altitude.
 */
fun RoadBookRouteDetailBean.toEditUiState(
    draft: RoadBookUnpublishedRouteEditUiState
): RoadBookUnpublishedRouteEditUiState {
    val detailPoints = points.orEmpty()
    val mappedTrackPoints = detailPoints.map {
        // The remote altitude becomes a Float here, so maxValueText later formats the narrowed
        // value.
        RoadBookLocalRoutePointBean(
            lat = it.lat,
            lng = it.lng,
            altitude = it.altitude.toFloat(),
            markTime = it.markTime
        )
    }
    // Remote note ids are kept so later edits and deletions can address the server-side notes.
    val mappedImprints = notes
        .orEmpty()
        .toLocalNotes(detailPoints, keepRemoteMediaIds = true)
    // Each remote field wins only when present. Blank text, a non-positive cate or an id that is
    // not an integer falls back to the draft value. source stays the draft's.
    return draft.copy(
        routeId = this.id.toIntOrNull() ?: draft.routeId,
        remoteRouteId = this.id.toIntOrNull() ?: draft.remoteRouteId,
        source = draft.source,
        levelIcon = this.levelIcon.orEmpty().trim(),
        title = this.title.orEmpty().ifBlank { draft.title },
        cate = if (this.cate > 0) this.cate else draft.cate,
        cateName = this.cateText.orEmpty().ifBlank {
            // Codes 1 to 10 get a built-in name when cateText is blank. Any other code falls
            // through to draft.cateName.
            if (this.cate > 0) sportTypeName(this.cate) else ""
        }.ifBlank { draft.cateName },
        summary = this.summary.orEmpty(),
        startTimeText = formatTimestamp(this.startTime).ifBlank { draft.startTimeText },
        durationText = formatDuration(this.duration.toString()),
        mileageText = this.mileage.orEmpty().ifBlank { draft.mileageText },
        highestAltitudeText = this.altitude.orEmpty()
            .ifBlank { maxValueText(mappedTrackPoints.ifEmpty { draft.trackPoints }) },
        riseText = normalizeNumber(this.rise.orEmpty()).ifBlank { draft.riseText },
        startLat = this.startLat,
        startLng = this.startLong,
        endLat = this.endLat,
        endLng = this.endLong,
        localCity = this.startArea.orEmpty().ifBlank { draft.localCity },
        startAddress = this.startAddress.orEmpty()
            .ifBlank { this.startArea.orEmpty() }
            .ifBlank { draft.startAddress },
        endAddress = this.endAddress.orEmpty()
            .ifBlank { this.endArea.orEmpty() }
            .ifBlank { draft.endAddress },
        trackPoints = mappedTrackPoints.ifEmpty { draft.trackPoints },
        imprints = mappedImprints.ifEmpty { draft.imprints }
    )
}

/**
 * noteIndex is the note's position in this list. routeIndex is the index of the matched track
 * point.
 */
internal fun List<RoadBookRouteNoteBean>.toLocalNotes(
    points: List<RoadBookRoutePointBean>,
    keepRemoteMediaIds: Boolean
): List<RoadBookLocalRouteNoteBean> {
    return mapIndexed { index, note ->
        // Match by point id first, then by coordinates, otherwise attach to the first point.
        val pointIndex = points.indexOfFirst {
            // The pointId > 0 guard stops notes without a point id from matching points whose id
            // is 0.
            note.pointId > 0 && (it.id == note.pointId || it.pointId == note.pointId)
        }.takeIf { it >= 0 } ?: points.indexOfFirst {
            // Coordinates must be exactly equal; nearby points do not match.
            it.lat == note.lat && it.lng == note.lng
        }.takeIf { it >= 0 } ?: 0
        RoadBookLocalRouteNoteBean(
            img = note.cover.orEmpty(),
            video = note.video.orEmpty(),
            audio = note.audio.orEmpty(),
            text = note.summary.orEmpty(),
            routeIndex = pointIndex,
            noteIndex = index,
            remoteNoteId = if (keepRemoteMediaIds && !note.fallbackGenerated) note.id.orEmpty() else "",
            remoteNoteBusinessId = if (keepRemoteMediaIds && !note.fallbackGenerated) note.noteId else 0
        )
    }
}

/**
 * Only the first note whose trimmed remoteNoteId equals the trimmed id is removed, into a new
 * list. A blank id or no match returns the same list unchanged.
 */
fun List<RoadBookLocalRouteNoteBean>.removeRouteNote(
    noteId: String
): List<RoadBookLocalRouteNoteBean> {
    val normalizedId = noteId.trim()
    if (normalizedId.isBlank()) return this
    val index = indexOfFirst { it.remoteNoteId.trim() == normalizedId }
    if (index < 0) return this
    return toMutableList().also { it.removeAt(index) }
}

/**
 * Sets "text" on the target object in place. An empty array gives EMPTY. An index past the end, a
 * non-object element, or a lone object at an index other than 0 gives INVALID.
 */
fun JsonElement.patchText(index: Int, text: String): ImprintTextPatchResult {
    val target = when {
        isJsonArray -> {
            val array = asJsonArray
            if (array.size() == 0) return ImprintTextPatchResult.EMPTY
            if (index >= array.size()) return ImprintTextPatchResult.INVALID
            array.get(index)
        }
        isJsonObject && index == 0 -> this
        else -> return ImprintTextPatchResult.INVALID
    }
    if (!target.isJsonObject) return ImprintTextPatchResult.INVALID
    target.asJsonObject.addProperty("text", text)
    return ImprintTextPatchResult.UPDATED
}

/**
 * Applies only to notes without a business id. A missing or non-primitive summary reads as "", so
 * a note with null text also gets its summary blanked and returns true.
 */
internal fun JsonObject.clearDefaultSummary(note: RoadBookLocalRouteNoteBean): Boolean {
    val originalText = get("summary")
        ?.takeIf { it.isJsonPrimitive }
        ?.asString
        .orEmpty()
    if (note.remoteNoteBusinessId == 0 && originalText == note.text.orEmpty()) {
        addProperty("summary", "")
        return true
    }
    return false
}

/**
 * Returns null when the index is past the end or the element is not an object. For an array, the
 * returned container is the same, now shortened array. A lone object becomes a new empty array.
 */
internal fun JsonElement.deleteNoteAt(index: Int): RoadBookLocalNoteContainerDeleteResult? {
    return when {
        isJsonArray -> {
            val array = asJsonArray
            if (index >= array.size()) {
                return null
            }
            val element = array.get(index)
            if (!element.isJsonObject) {
                return null
            }
            array.remove(index)
            RoadBookLocalNoteContainerDeleteResult(
                container = array,
                removedNote = element.asJsonObject,
                isEmpty = array.size() == 0
            )
        }
        isJsonObject && index == 0 -> {
            RoadBookLocalNoteContainerDeleteResult(
                container = JsonArray(),
                removedNote = asJsonObject,
                isEmpty = true
            )
        }
        else -> null
    }
}

/**
 * Codes outside 1 to 10 map to "".
 */
internal fun sportTypeName(type: Int): String = when (type) {
    1 -> "散步"
    2 -> "徒步"
    3 -> "跑步"
    4 -> "自行车"
    5 -> "摩托车"
    6 -> "自驾"
    7 -> "轮滑"
    8 -> "滑雪"
    9 -> "游泳"
    10 -> "舟船"
    else -> ""
}

/**
 * NaN and infinite altitudes are skipped. An empty list, or one with no finite values, gives "".
 */
internal fun maxValueText(points: List<RoadBookLocalRoutePointBean>): String {
    return points
        .map { it.altitude }
        .filter { it.isFinite() }
        .maxOrNull()
        ?.let { formatNumber(it.toDouble()) }
        .orEmpty()
}

/**
 * A numeric text is reformatted and any other text is returned trimmed, e.g. " 120.0 " → "120",
 * "12.34" → "12.3", "abc" → "abc".
 */
internal fun normalizeNumber(value: String): String {
    val normalized = value.trim()
    if (normalized.isBlank()) return ""
    return normalized.toDoubleOrNull()?.let(::formatNumber) ?: normalized
}

private fun formatNumber(value: Double): String {
    return if (value.isFinite()) {
        // Whole values drop the decimal part, e.g. 350.0 → "350".
        if (value % 1.0 == 0.0) {
            value.toLong().toString()
        } else {
            String.format(Locale.CHINA, "%.1f", value)
        }
    } else {
        ""
    }
}

internal fun formatTimestamp(timestamp: Long): String {
    // Zero and negative timestamps give "".
    if (timestamp <= 0L) return ""
    // Values below 10^10 are treated as seconds rather than milliseconds.
    val millis = if (timestamp < 10_000_000_000L) timestamp * 1000L else timestamp
    return dateFormat.format(Date(millis))
}

/**
 * Text already containing ':' and non-integer text are returned as they are. Negative seconds give
 * "". Example: "3725" → "01:02:05". Hours are not capped, so "360000" → "100:00:00".
 */
internal fun formatDuration(value: String): String {
    val raw = value.trim()
    if (raw.isBlank()) return ""
    if (raw.contains(':')) return raw
    val totalSeconds = raw.toLongOrNull() ?: return raw
    if (totalSeconds < 0L) return ""
    val hours = totalSeconds / 3600L
    val minutes = (totalSeconds % 3600L) / 60L
    val seconds = totalSeconds % 60L
    return "${hours.toString().padStart(2, '0')}:${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}"
}
