/*
 * Holds the default road book settings read by Gson from snake_case keys, with four nested values
 * typed as RoadBookRouteTargetItemBean. It is Serializable so it can pass through Java
 * serialization.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RoadBookDefaultSettingsBean(
    @SerializedName("speech_alam")
    val speechAlam: Int = 0,
    @SerializedName("speech_type")
    val speechType: String? = "",
    @SerializedName("speech_interval")
    val speechInterval: RoadBookRouteTargetItemBean? = null,
    @SerializedName("min_distance")
    val minDistance: RoadBookRouteTargetItemBean? = null,
    @SerializedName("min_time")
    val minTime: RoadBookRouteTargetItemBean? = null,
    @SerializedName("route_width")
    val routeWidth: RoadBookRouteTargetItemBean? = null,
    @SerializedName("sos_show")
    val sosShow: Int = 0,
    @SerializedName("route_color")
    val routeColor: String? = ""
) : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps stored or passed instances readable while the fields
         * still match; changing it makes earlier serialized data fail to load.
         */
        private const val serialVersionUID = 1L
    }
}
