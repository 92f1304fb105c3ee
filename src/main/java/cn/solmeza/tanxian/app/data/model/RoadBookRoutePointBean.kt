/*
 * Holds one route point as Gson reads it, accepting alternate keys for latitude, longitude and
 * altitude and keeping the note as raw JSON. Java serialization runs through writeReplace,
 * SerialForm and readResolve.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The "?" on the reference fields is needed because an explicit JSON null overwrites the default,
 * so "covers": null leaves covers null, not empty.
 */
data class RoadBookRoutePointBean(
    val id: Int = 0,
    @SerializedName("point_id") val pointId: Int = 0,
    @SerializedName("note_id") val noteId: Int = 0,
    @SerializedName("route_id") private val routeId: Int = 0,
    private val uid: Int = 0,
    @SerializedName(value = "lat", alternate = ["latitude"]) val lat: Double = 0.0,
    @SerializedName(value = "lng", alternate = ["long", "longitude"]) val lng: Double = 0.0,
    @SerializedName(value = "altitude", alternate = ["alt"]) val altitude: Double = 0.0,
    @SerializedName("mark_time") val markTime: Long = 0L,
    private val month: Int = 0,
    private val city: Int = 0,
    @SerializedName("city_name") val cityName: String? = "",
    private val sort: Int = 0,
    @SerializedName("create_time") private val createTime: Long = 0L,
    @SerializedName("update_time") private val updateTime: Long = 0L,
    val covers: List<String>? = emptyList(),
    val note: JsonElement? = null,
) : Serializable {
    // JsonElement is not Serializable: a point with a note is written as the point without it
    // plus the note's JSON text, and read back as the same point.
    private fun writeReplace(): Any = if (note == null) this else SerialForm(copy(note = null), note.toString())

    /**
     * This class declares no serialVersionUID of its own, so its stream version is computed from
     * the shape of the class.
     */
    private class SerialForm(val point: RoadBookRoutePointBean, val noteJson: String) : Serializable {
        // Parses the saved text back, so a note of {"a":1} returns as an equal JsonObject. A
        // JsonNull note was written as "null" and returns as JsonNull.
        private fun readResolve(): Any = point.copy(note = JsonParser.parseString(noteJson))
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
