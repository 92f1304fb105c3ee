/*
 * The raw exploration detail as Gson parses it. SerializedName maps the snake_case keys, metrics
 * arrive as a string map, and images arrive as six numbered fields instead of a list.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * 探险档案详情接口数据；所有字段可空，由仓库层归一化。
 */
data class MineExplorationDetailBean(
    val id: Long? = null,
    @SerializedName("user_id") val userId: Long? = null,
    val category: String? = null,
    @SerializedName("start_date") val startDate: String? = null,
    @SerializedName("end_date") val endDate: String? = null,
    val area: Area? = null,
    val content: String? = null,
    val title: String? = null,
    @SerializedName("level_icon") val levelIcon: String? = null,
    val metrics: Map<String, String>? = null,
    val image1: String? = null,
    val image2: String? = null,
    val image3: String? = null,
    val image4: String? = null,
    val image5: String? = null,
    val image6: String? = null,
) {
    /**
     * Nested area object that holds the place names; any of the three names may be absent or null.
     */
    data class Area(
        @SerializedName("country_name") val countryName: String? = null,
        @SerializedName("province_name") val provinceName: String? = null,
        @SerializedName("city_name") val cityName: String? = null,
    )
}
