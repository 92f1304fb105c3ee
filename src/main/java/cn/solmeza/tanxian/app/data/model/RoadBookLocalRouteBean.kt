/*
 * Holds one locally recorded route as a serializable value and converts it into the mine-route
 * bean. The conversion turns coordinates into strings, parses numeric text with fallbacks, and
 * carries the local id and upload state along.
 */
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
    /** The title to show: the saved title, else the one last submitted. */
    fun displayTitle(): String = title.ifBlank { submittedTitle }

    /**
     * The id is mainId's hash code. A non-numeric difficulty becomes 111 and a non-numeric
     * duration becomes 0, so "3.5" yields 0. Mileage is formatted to two decimals with Locale.US
     * so the separator is always a dot: 3.1f gives "3.10". localCity fills both startArea and
     * endArea.
     */
    fun toRoadBookMineRouteBean(): RoadBookMineRouteBean {
        return RoadBookMineRouteBean(
            id = mainId.hashCode(),
            title = title,
            uid = ownerUid,
            cate = cate,
            cover = cover,
            difficulty = difficulty.toIntOrNull() ?: 111,
            startLong = startLong.toString(),
            startLat = startLat.toString(),
            startArea = localCity,
            startTime = startTime,
            endLong = endLong.toString(),
            endLat = endLat.toString(),
            endArea = localCity,
            endTime = endTime,
            duration = duration.toIntOrNull() ?: 0,
            mileage = String.format(Locale.US, "%.2f", mileage),
            rise = rise,
            summary = summary,
            points = points,
            cateText = RoadBookMineRouteCateTextBean(cate.toString(), cateName),
            type = type,
            img = cover,
            localMainId = mainId,
            localUploaded = uploaded,
            localUploadState = localUploadState
        )
    }

    companion object {
        /**
         * Fixing the serial version keeps serialized instances readable across builds while it
         * stays 1.
         */
        private const val serialVersionUID: Long = 1L
    }
}
