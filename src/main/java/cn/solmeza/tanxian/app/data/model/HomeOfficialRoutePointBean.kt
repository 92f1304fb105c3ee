/*
 * Gson reads one point of an official route into this record, mapping snake_case keys through
 * @SerializedName.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Outside code can read only lng, lat and sort; lng and lat are nullable, so a point may have no
 * coordinates.
 */
data class HomeOfficialRoutePointBean(
    private val id: Int = 0,
    @SerializedName("point_id")
    private val pointId: Int = 0,
    @SerializedName("route_id")
    private val routeId: Int = 0,
    private val uid: Int = 0,
    val lng: Double? = null,
    val lat: Double? = null,
    private val altitude: Double? = null,
    private val month: Int = 0,
    private val city: Int = 0,
    @SerializedName("city_name")
    private val cityName: String? = null,
    @SerializedName("mark_time")
    private val markTime: Long = 0,
    val sort: Int = 0,
    @SerializedName("create_time")
    private val createTime: Long = 0,
    @SerializedName("update_time")
    private val updateTime: Long = 0,
)
