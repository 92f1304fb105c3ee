package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * remoteNoteId and remoteNoteBusinessId are transient. Gson and Java serialization both skip them,
 * so they never survive a round trip.
 */
data class RoadBookLocalRouteNoteBean(
    val img: String? = "",
    val text: String? = "",
    val audio: String? = "",
    val video: String? = "",
    val routeIndex: Int = 0,
    val noteIndex: Int = 0,
    @Transient val remoteNoteId: String = "",
    @Transient val remoteNoteBusinessId: Int = 0,
    val videoUploading: Boolean = false,
    val imageUploading: Boolean = false,
    val audioUploading: Boolean = false,
    @SerializedName("isSelect") val isSelect: Boolean = false,
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1L
    }
}
