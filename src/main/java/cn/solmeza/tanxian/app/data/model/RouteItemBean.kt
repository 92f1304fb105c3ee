/*
 * A route summary from JSON: id, title, cover and a start area read from start_area.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

data class RouteItemBean(
    val id: Int,
    val title: String,
    val cover: String,
    @SerializedName("start_area")
    val startArea: String
)
