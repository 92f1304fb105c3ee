package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * One point of the points JSON sent when a local route is uploaded; keys follow the points JSON
 * reader (lat, lng, altitude, mark_time, note).
 */
data class RoadBookLegacyMineListUploadPoint(
    @SerializedName("lat") val latitude: String,
    @SerializedName("lng") val longitude: String,
    val altitude: String,
    @SerializedName("mark_time") val time: String,
    @SerializedName("note") val notes: List<RoadBookLegacyMineListUploadNote>
)
