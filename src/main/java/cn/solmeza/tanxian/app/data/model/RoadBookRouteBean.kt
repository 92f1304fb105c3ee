/*
 * Holds one planned road-book route read from JSON. SerializedName maps snake_case keys such as
 * route_id onto camelCase fields. The class is Serializable, so a route can travel as a single
 * object.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 描述：路书规划-路线
 */
data class RoadBookRouteBean(
    val id: String = "",
    @SerializedName("route_id")
    val routeId: Long = 0,
    val title: String = "",
    val cate: Int = 0,
    @SerializedName("cate_text")
    val cateText: String? = "",
    val cover: String = "",
    val mileage: String = "",
    @SerializedName("start_time")
    val startTime: Long = 0,
    @SerializedName("create_time")
    val createTime: String = "",
    val likes: Int = 0,
    val collect: Int = 0,
    val nickname: String = "",
    val avatar: String = "",
    @SerializedName("start_area")
    val startArea: String = "",
    @SerializedName("level_icon")
    val levelIcon: String? = "",
) : Serializable
{
    companion object {
        /**
         * A fixed serialization version. Old serialized copies still load only while the fields
         * stay compatible.
         */
        private const val serialVersionUID = 1L
    }

}
