package cn.solmeza.tanxian.app.data.model

/**
 * 资料点标记数据
 */
data class HomeMaterialMarkerItemBean(
    var id: Int = 0,
    var uid: Int = 0,
    var city_id: Int = 0,
    var city_merge: String = "",
    var title: String = "",
    var content: String = "",
    var lng: String = "",
    var lat: String = "",
    var address: String = "",
    var cate: String = "",
    var open_state: String = "",
    var report_state: String = "",
    var create_time: String = "",
    var update_time: String = "",
    var deletete_time: Int = 0,
    var admin: String = "",
    var phone: String = "",
    var images: List<String> = emptyList()
)
