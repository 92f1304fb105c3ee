package cn.solmeza.tanxian.app.data.model

import java.io.Serializable
import java.util.Locale

data class RoadBookLocalRouteBean(
    val mainId: String,
    val ownerUid: Int = 0,
    val title: String,
    val cateName: String,
    val cate: Int,
    val cover: String = "",
    val difficulty: String,
    val startLong: Double,
    val startLat: Double,
    val startTime: Long,
    val endLong: Double,
    val endLat: Double,
    val endTime: Long,
    val mileage: Float,
    val rise: String,
    val summary: String = "",
    val points: String,
    val duration: String,
    val localCity: String = "",
    val type: Int,
    val uploaded: Int = 0,
    val localUploadState: Int = 0,
    val submittedTitle: String = "",
    val submittedStartTime: Long = 0L,
    val submittedEndTime: Long = 0L,
) : Serializable {
    /**
     * A non-numeric difficulty becomes level 111, and a non-numeric duration becomes milleage 0.
     * The mileage field becomes the speed text with two decimals under Locale.US, so 3.14159 gives
     * "3.14" with a dot on any device.
     */
    fun toRoadBookMineRouteBean(): RoadBookMineRouteBean {
        // The Int id is mainId.hashCode(), so two routes can share it. The status field keeps the
        // full mainId string.
        return RoadBookMineRouteBean(
            mainId = mainId.hashCode(),
            title = title,
            userId = ownerUid,
            cateId = cate,
            cover = cover,
            level = difficulty.toIntOrNull() ?: 111,
            startPlace = startLong.toString(),
            endPlace = startLat.toString(),
            startCity = localCity,
            startTime = startTime,
            startLong = endLong.toString(),
            startLat = endLat.toString(),
            endCity = localCity,
            endTime = endTime,
            milleage = duration.toIntOrNull() ?: 0,
            speed = String.format(Locale.US, "%.2f", mileage),
            height = rise,
            desc = summary,
            pointsJson = points,
            cateText = RoadBookMineRouteCateTextBean(cate.toString(), cateName),
            type = type,
            coverImg = cover,
            status = mainId,
            checkMode = uploaded,
            uploaded = localUploadState
        )
    }

    companion object {
        private const val serialVersionUID: Long = 1L
    }
}
