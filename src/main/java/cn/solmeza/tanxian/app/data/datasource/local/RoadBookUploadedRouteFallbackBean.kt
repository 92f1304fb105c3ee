/*
 * Holds one fallback route record read by RoadBookUploadedRouteFallbackStore from a JSON array.
 * Each field is bound by @SerializedName to a key of the same name and defaults to empty or 0 when
 * that key is missing.
 */
package cn.solmeza.tanxian.app.data.datasource.local

import com.google.gson.annotations.SerializedName

data class RoadBookUploadedRouteFallbackBean(
    @SerializedName("routeId")
    val routeId: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("cover")
    val cover: String = "",
    @SerializedName("cate")
    val cate: Int = 0,
    @SerializedName("cateText")
    val cateText: String = "",
    @SerializedName("mileage")
    val mileage: String = "",
    @SerializedName("startArea")
    val startArea: String = "",
    @SerializedName("createTime")
    val createTime: String = "",
    @SerializedName("pointsJson")
    val pointsJson: String = "",
)
