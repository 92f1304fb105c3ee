package cn.solmeza.tanxian.app.data.model

/** 地图标记响应数据 */
data class HomeMapMarkerResponseBean(
    var rescuer: List<HomeRescuerMarkerBean>,
    var user: List<HomeNearbyUserMarkerBean>,
    var task: List<HomeTaskMarkerBean>,
    var user_count: Int,
)
