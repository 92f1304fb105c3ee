package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

/** Home 地图附近用户详情响应数据 */
data class HomeMapNearbyUserDetailBean(
    var uid: Int,
    var nickname: String,
    var avatar: String,
    @SerializedName("member_no")
    var memberNo: String,
    var gender: Int,
    var status: Int,
    var lat: Double,
    var lng: Double,
    var friendlyRegTime: String,
    @SerializedName("member_state")
    var memberState: Int,
    /** 路线列表，可能为 null */
    var routeList: List<HomeMapNearbyUserRouteBean>?,
)
