package cn.solmeza.tanxian.app.data.model

/** Home 地图物料点位详情对应数据结构 */
data class HomeMapMaterialPointDetailBean(
    var id: Int,
    var uid: Int,
    var city_id: Int,
    var city_merge: String,
    var title: String,
    var content: String,
    var lng: String,
    var lat: String,
    var address: String,
    var cate: String,
    var open_state: String,
    var report_state: String,
    var create_time: String,
    var update_time: String,
    var delete_time: Int,
    var admin: String,
    var phone: String,
    var images: List<String>?,
)
