package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * 个人中心用户信息
 */
data class MineUserInfoBean(
    val uid: Int,
    @SerializedName("member_no")
    val memberNo: String,
    val nickname: String,
    @SerializedName("real_name")
    val realName: String,
    val phone: String,
    val avatar: String,
    @SerializedName("spread_uid")
    val spreadUid: Int,
    val mark: String,
    val friendlyRegTime: String,
    val gender: Int,
    @SerializedName("team_id")
    val teamId: Int,
    @SerializedName("rescuer_tid")
    val rescuerTid: Int,
    @SerializedName("contact_name")
    val contactName: String,
    @SerializedName("contact_phone")
    val contactPhone: String,
    @SerializedName("map_invisible")
    val mapInvisible: Int,
    @SerializedName("is_check")
    val isCheck: Int,
    val integral: String,
    @SerializedName("auth_real")
    val authReal: Int?,
    @SerializedName("auth_leader")
    val authLeader: Int?,
    @SerializedName("is_hide_sex")
    val isHideSex: Int,
    @SerializedName("card_id_new")
    val cardIdNew: String,
    @SerializedName("auth_real_time")
    val authRealTime: String,
    @SerializedName("hwzqznt")
    val helpBadge: MineHelpBadgeBean?,
)
