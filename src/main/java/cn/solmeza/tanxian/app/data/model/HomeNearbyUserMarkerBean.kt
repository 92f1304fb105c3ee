package cn.solmeza.tanxian.app.data.model

/**
 * 附近用户点位数据
 */
data class HomeNearbyUserMarkerBean(
    var uid: Int = 0,
    var nickname: String = "",
    var avatar: String = "",
    var member_no: String = "",
    var gender: Int = 0,
    var status: Int = 0,
    var lat: Double = 0.0,
    var lng: Double = 0.0,
    var friendlyRegTime: String = "",
    var member_state: Int = 0,
)
