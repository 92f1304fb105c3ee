package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * One note of an uploaded local route point, with its media as uploaded URLs. Keys are those the
 * points JSON reader (RoadBookLocalRoutePayloadMapper / RoadBookLocalRouteNoteBean) uses.
 */
data class RoadBookLegacyMineListUploadNote(
    @SerializedName("img") val imgUrl: String,
    @SerializedName("audio") val audioUrl: String,
    @SerializedName("video") val videoUrl: String,
    val text: String
)
