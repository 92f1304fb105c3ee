/*
 * Gson shape of a route list: text plus routes from key lst.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

data class RoadBookMineRouteListBean(
    val text: String? = "",
    @SerializedName("lst") val routes: List<RoadBookMineRouteBean>? = emptyList()
)
