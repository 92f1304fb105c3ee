package cn.solmeza.tanxian.app.data.model

/** Home 地图附近用户详情中的路线项 */
data class HomeMapNearbyUserRouteBean(
    var id: Int,
    var title: String,
    var cate: Int,
    var cover: String,
    var duration: Long,
    var mileage: String,
    var create_time: String,
)
