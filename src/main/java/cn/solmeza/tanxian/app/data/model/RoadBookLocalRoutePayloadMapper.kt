/*
 * Turns a stored JSON array of route points into point beans, note beans and point-plus-notes
 * pairs. parseUploadPoints reads each array entry loosely, accepting several key spellings, and
 * passes each built point with its array index to a caller-supplied notes parser. toRouteNotes and
 * toRoutePoints both supply parseNotes, which reads a point's note string as a JSON array or a
 * single object. Blank or malformed input gives an empty list rather than an exception.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

object RoadBookLocalRoutePayloadMapper {
    private val legacyPayloadGson = Gson()
    private const val SECONDS_MILLIS_THRESHOLD = 10_000_000_000L
    private const val MILLIS_PER_SECOND = 1000L

    fun toRouteNotes(gson: Gson, pointsJson: String?): List<RoadBookRouteNoteBean> {
        val notes = mutableListOf<RoadBookRouteNoteBean>()
        // pointIndex below counts only entries that parsed as objects, so ids can differ from the
        // routeIndex set by parseNotes when the array holds non-object entries; the second note of
        // the first point gets id "fallback_point_0_note_1".
        val uploadPoints = parseUploadPoints(gson, pointsJson) { point, pointIndex ->
            parseNotes(gson, point.note, pointIndex)
        }
        uploadPoints.forEachIndexed { pointIndex, point ->
            point.notes.forEachIndexed { noteIndex, note ->
                notes += RoadBookRouteNoteBean(
                    id = "fallback_point_${pointIndex}_note_${noteIndex}",
                    summary = note.text ?: "",
                    cover = note.img ?: "",
                    video = note.video ?: "",
                    audio = note.audio ?: "",
                    lat = point.point.lat,
                    lng = point.point.lng,
                    markTime = point.point.markTime,
                    altitude = point.point.altitude,
                    fallbackGenerated = true
                )
            }
        }
        return notes
    }

    fun toRoutePoints(gson: Gson, pointsJson: String?): List<RoadBookRoutePointBean> {
        return parseUploadPoints(gson, pointsJson) { point, pointIndex ->
            parseNotes(gson, point.note, pointIndex)
        }.map {
            RoadBookRoutePointBean(
                lat = it.point.lat,
                lng = it.point.lng,
                altitude = it.point.altitude.toDouble(),
                markTime = it.point.markTime
            )
        }
    }

    /**
     * Strict Gson mapping by field names (so "mark_time", not "markTime"), unlike the lenient
     * parseUploadPoints; a JSON null root also yields an empty list.
     */
    fun parsePoints(gson: Gson, pointsJson: String?): List<RoadBookLocalRoutePointBean> {
        if (pointsJson.isNullOrBlank()) return emptyList()
        return runCatching {
            gson.fromJson<List<RoadBookLocalRoutePointBean>>(
                pointsJson,
                object : TypeToken<List<RoadBookLocalRoutePointBean>>() {}.type
            ) ?: emptyList()
        }.getOrDefault(emptyList())
    }

    /**
     * Parses a JSON array of route points; [notesParser] builds the notes of each point from the point and its index.
     */
    fun parseUploadPoints(
        gson: Gson,
        pointsJson: String?,
        notesParser: (RoadBookLocalRoutePointBean, Int) -> List<RoadBookLocalRouteNoteBean>
    ): List<RoadBookLocalRouteUploadPoint> {
        if (pointsJson.isNullOrBlank()) return emptyList()
        return runCatching {
            val element = JsonParser.parseString(pointsJson)
            // This return leaves the whole function, so a root that is an object or primitive
            // gives an empty list.
            if (!element.isJsonArray) return emptyList()
            val source = element.asJsonArray
            val result = mutableListOf<RoadBookLocalRouteUploadPoint>()
            source.forEachIndexed { index, pointElement ->
                val pointObject = pointElement.takeIf { it.isJsonObject }?.asJsonObject ?: return@forEachIndexed
                // The first key that is present and not JSON null wins, and a value that cannot be
                // read as a number becomes 0.0.
                val lat = pointObject.firstDouble("lat", "latitude") ?: 0.0
                val lng = pointObject.firstDouble("lng", "long", "longitude") ?: 0.0
                val altitude = pointObject.firstDouble("altitude", "alt", "elevation")?.toFloat() ?: 0f
                val markTime = pointObject.firstElement("mark_time", "markTime")
                    ?.let { runCatching { it.asLong }.getOrNull() }
                    ?: 0L
                val summary = pointObject.firstElement("summary")
                    ?.takeIf { it.isJsonPrimitive }
                    ?.let { runCatching { it.asString }.getOrNull() }
                    .orEmpty()
                // A note stored as embedded JSON is serialized back to text, so {"note":[{...}]}
                // yields the string "[{...}]" and the point always holds a string.
                val note = pointObject.firstElement("note")
                    ?.let { noteElement ->
                        when {
                            noteElement.isJsonPrimitive -> runCatching { noteElement.asString }.getOrNull()
                            noteElement.isJsonArray || noteElement.isJsonObject -> gson.toJson(noteElement)
                            else -> null
                        }
                    }
                    .orEmpty()

                val point = RoadBookLocalRoutePointBean(
                    lat = lat,
                    lng = lng,
                    altitude = altitude,
                    markTime = markTime,
                    summary = summary,
                    note = note
                )
                // An exception thrown by notesParser is caught by the outer runCatching and
                // discards every point, not just this one.
                val notes = notesParser(point, index)
                result += RoadBookLocalRouteUploadPoint(point = point, notes = notes)
            }
            result
        }.getOrDefault(emptyList())
    }

    /**
     * With a null pointIndex, the parsed routeIndex and noteIndex are kept as they are.
     */
    fun parseNotes(gson: Gson, noteJson: String?, pointIndex: Int?): List<RoadBookLocalRouteNoteBean> {
        if (noteJson.isNullOrBlank()) return emptyList()
        return runCatching {
            val root = JsonParser.parseString(noteJson)
            when {
                root.isJsonArray -> {
                    // Non-object items give null and are dropped, but index still counts them.
                    root.asJsonArray.mapIndexedNotNull { index, item ->
                        parseNoteBean(gson, item, pointIndex, index)
                    }
                }
                // A lone object is treated as a single note at index 0.
                root.isJsonObject -> listOfNotNull(parseNoteBean(gson, root, pointIndex, 0))
                else -> emptyList()
            }
        }.getOrDefault(emptyList())
    }

    fun toJsonString(payload: List<*>): String {
        // Serializes with this object's own default Gson, not a caller's instance.
        return legacyPayloadGson.toJson(payload)
    }

    fun parseNoteBean(
        gson: Gson,
        element: JsonElement,
        pointIndex: Int?,
        index: Int
    ): RoadBookLocalRouteNoteBean? {
        if (!element.isJsonObject) return null
        val parsed = runCatching {
            gson.fromJson(element, RoadBookLocalRouteNoteBean::class.java)
        }.getOrNull() ?: return null
        return if (pointIndex != null) {
            // For example, pointIndex 2 and index 1 give routeIndex 2 and noteIndex 1.
            parsed.copy(
                routeIndex = pointIndex,
                noteIndex = index
            )
        } else {
            parsed
        }
    }

    fun com.google.gson.JsonObject.firstElement(vararg keys: String): JsonElement? {
        keys.forEach { key ->
            val value = get(key)
            // A JSON null counts as absent, so {"lat":null,"latitude":31.2} yields 31.2 for the
            // keys "lat", "latitude".
            if (value != null && !value.isJsonNull) return value
        }
        return null
    }

    fun com.google.gson.JsonObject.firstDouble(vararg keys: String): Double? {
        val element = firstElement(*keys) ?: return null
        // Values Gson cannot read as a double give null instead of throwing.
        return runCatching { element.asDouble }.getOrNull()
    }
}
