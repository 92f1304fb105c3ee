/*
 * Serializable route point held locally, with its note kept as a raw JSON string; Gson maps
 * markTime to the "mark_time" key.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RoadBookLocalRoutePointBean(
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val altitude: Float = 0f,
    @SerializedName("mark_time")
    val markTime: Long = 0L,
    val summary: String? = "",
    val note: String? = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }

    fun copyWithNote(note: String?): RoadBookLocalRoutePointBean = copy(note = note)
}
