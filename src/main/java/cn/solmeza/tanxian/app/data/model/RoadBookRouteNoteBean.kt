/*
 * Holds one route note as Gson maps it from JSON, with snake_case keys bound to camelCase
 * properties by @SerializedName, and it can also be written with Java serialization.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RoadBookRouteNoteBean(
    val id: String? = "",
    @SerializedName("marker_id") private val markerId: Int = 0,
    @SerializedName("note_id") val noteId: Int = 0,
    private val sort: Int = 0,
    @SerializedName("point_id") val pointId: Int = 0,
    val uid: String? = "",
    val cate: Int = 0,
    val summary: String? = "",
    val cover: String? = "",
    val like: Int = 0,
    val collect: Int = 0,
    val liked: Int = 0,
    val collected: Int = 0,
    val distance: Float = 0f,
    @SerializedName("route_id") val routeId: String? = "",
    @SerializedName("create_time") val createTime: String? = "",
    val nickname: String? = "",
    val avatar: String? = "",
    val lat: Double = 0.0,
    @SerializedName(value = "lng", alternate = ["long", "longitude"]) val lng: Double = 0.0,
    @SerializedName("city_name") val cityName: String? = "",
    @SerializedName("mark_time") val markTime: Long = 0L,
    val altitude: Float = 0f,
    @SerializedName("update_time") val updateTime: String? = "",
    @SerializedName("recommend_time") private val recommendTime: Long = 0L,
    @SerializedName("recommend_sort") private val recommendSort: Int = 0,
    @SerializedName("list_time") private val listTime: Long = 0L,
    @SerializedName("list_sort") private val listSort: Int = 0,
    @SerializedName("delete_time") private val deleteTime: Long = 0L,
    val video: String? = "",
    val audio: String? = "",
    val note: String? = "",
    @Transient val fallbackGenerated: Boolean = false,
) : Serializable {
    companion object {
        /**
         * This compiles to the static field that Java serialization checks, so saved streams stay
         * readable as long as this value does not change.
         */
        private const val serialVersionUID = 1L
    }
}
