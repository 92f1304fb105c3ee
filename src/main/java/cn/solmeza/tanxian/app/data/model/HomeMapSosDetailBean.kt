package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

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
    @SerializedName("city_name")
    val cityName: String,
    @SerializedName("create_time")
    val createTime: Long,
    @SerializedName("state_image")
    val stateImage: String,
    @SerializedName("member_no")
    val memberNo: String,
    val nickname: String,
    val avatar: String,
    val phone: String,
    @SerializedName("state_text")
    val stateText: String,
    @SerializedName("time_text")
    val timeText: String,
    @SerializedName("appraise_rate")
    val appraiseRate: Int,
    @SerializedName("appraise_text")
    val appraiseText: String,
    val health: String,
    val emergency: List<String>?,
    val body: List<String>?,
    @SerializedName("recever_name")
    val receverName: String,
    @SerializedName("recever_nickname")
    val receverNickname: String,
    @SerializedName("recever_avatar")
    val receverAvatar: String,
    @SerializedName("recever_phone")
    val receverPhone: String,
    @SerializedName("recever_member_no")
    val receverMemberNo: String,
)
