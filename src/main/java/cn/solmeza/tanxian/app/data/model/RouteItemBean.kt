package cn.solmeza.tanxian.app.data.model

/**
 * start_area keeps its snake_case name. Equality covers all four fields.
 */
data class RouteItemBean(
    val id: Int,
    val title: String,
    val cover: String,
    val start_area: String
)
