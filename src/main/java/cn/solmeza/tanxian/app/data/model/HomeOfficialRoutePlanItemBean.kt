/*
 * Gson reads one official route plan into this record, and @SerializedName maps the snake_case
 * JSON keys onto camelCase properties. Every property has a default, so Kotlin gives the class a
 * no-argument constructor, and keys missing from the JSON keep those defaults.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Start coordinates and distanceMeters are kept as strings, while mileage is a Double; levelId and
 * distance are private, so only deserialization fills them.
 */
data class HomeOfficialRoutePlanItemBean(
    val id: Int = 0,
    val title: String? = null,
    val cate: Int = 0,
    val cover: String? = null,
    val img: String? = null,
    @SerializedName("start_area")
    val startArea: String? = null,
    @SerializedName("start_long")
    val startLong: String? = null,
    @SerializedName("start_lat")
    val startLat: String? = null,
    val duration: Long = 0,
    val mileage: Double = 0.0,
    @SerializedName("distance_m")
    val distanceMeters: String? = null,
    @SerializedName("level_id")
    private val levelId: Int = 0,
    @SerializedName("cate_str")
    val cateText: String? = null,
    val icon: String? = null,
    @SerializedName("distance_m_text")
    val distanceMetersText: String? = null,
    private val distance: Double? = null,
    @SerializedName("distance_text")
    val distanceText: String? = null,
    @SerializedName("duration_text")
    val durationText: String? = null,
    @SerializedName("level_icon")
    val levelIcon: String? = null,
)
