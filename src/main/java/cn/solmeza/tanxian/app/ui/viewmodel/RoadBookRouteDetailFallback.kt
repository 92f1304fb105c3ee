/*
 * An immutable set of route summary fields, with the route's points held as one JSON string.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

data class RoadBookRouteDetailFallback(
    val routeId: String,
    val title: String,
    val cover: String,
    val nickname: String,
    val avatar: String,
    val cate: Int,
    val cateText: String,
    val mileage: String,
    val startArea: String,
    val createTime: String,
    val pointsJson: String,
)
