package cn.solmeza.tanxian.app.data.model

/** Home 地图附近用户详情响应数据 */
data class HomeMapNearbyUserDetailBean(
    var uid: Int,
    var nickname: String,
    var avatar: String,
    var member_no: String,
    var gender: Int,
    var status: Int,
    var lat: Double,
    var lng: Double,
    var friendlyRegTime: String,
    var member_state: Int,
    /** 路线列表，可能为 null */
    var routeList: List<HomeMapNearbyUserRouteBean>?,
)
