/*
 * Gson form of the archive totals block in the list response.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Any field may be null when its key is absent from the JSON.
 */
data class MineExplorationArchiveStatsBean(
    @SerializedName("route_count") val routeCount: Int? = null,
    @SerializedName("total_mileage") val totalMileage: Double? = null,
    @SerializedName("total_days") val totalDays: String? = null,
    @SerializedName("city_count") val cityCount: Int? = null
)
