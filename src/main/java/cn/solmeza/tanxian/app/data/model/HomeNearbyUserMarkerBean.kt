package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * 附近用户点位数据
 */
data class HomeNearbyUserMarkerBean(
    var uid: Int = 0,
    var nickname: String = "",
    var avatar: String = "",
    @SerializedName("member_no")
    var memberNo: String = "",
    var gender: Int = 0,
    var status: Int = 0,
    var lat: Double = 0.0,
    var lng: Double = 0.0,
    var friendlyRegTime: String = "",
    @SerializedName("member_state")
    var memberState: Int = 0,
)
