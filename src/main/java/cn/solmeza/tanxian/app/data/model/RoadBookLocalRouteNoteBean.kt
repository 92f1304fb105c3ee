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
    /** The note's image as stored: a local file path, or a URL once uploaded. */
    fun getImagePath(): String? = img

    /** The image when it is still a local file (not an http(s) URL). */
    fun localImagePath(): String? = img?.takeUnless { it.startsWith("http://", true) || it.startsWith("https://", true) }

    /** The note's text, shown as the image's description. */
    fun descriptionText(): String? = text

    /** The image when it is an uploaded http(s) URL. */
    fun previewImagePath(): String? = img?.takeIf { it.startsWith("http://", true) || it.startsWith("https://", true) }

    companion object {
        private const val serialVersionUID: Long = 1L
    }
}
