package cn.solmeza.tanxian.app.data.model

/**
 * 地图SOS详情
 */
data class HomeMapSosDetailBean(
    val id: Int,
    val uid: Int,
    val state: Int,
    val people: Int,
    val code: String,
    val mark: String,
    val lat: Double,
    val lng: Double,
    val address: String,
    val location: HomeMapSosLocationBean?,
    val city_name: String,
    val create_time: Long,
    val state_image: String,
    val member_no: String,
    val nickname: String,
    val avatar: String,
    val phone: String,
    val state_text: String,
    val time_text: String,
    val appraise_rate: Int,
    val appraise_text: String,
    val health: String,
    val emergency: List<String>?,
    val body: List<String>?,
    val recever_name: String,
    val recever_nickname: String,
    val recever_avatar: String,
    val recever_phone: String,
    val recever_member_no: String,
)
