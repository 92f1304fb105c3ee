package cn.solmeza.tanxian.app.data.model

/**
 * SOS坐标信息
 */
data class HomeMapSosLocationBean(
    val lng: String,
    val lat: String,
    val address: String,
)
