package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * 个人中心用户信息
 */
data class MineUserInfoBean(
    val uid: Int = 0,
    @SerializedName("member_no")
    val memberNo: String = "",
    val nickname: String = "",
    @SerializedName("real_name")
    val realName: String = "",
    val phone: String = "",
    val avatar: String = "",
    @SerializedName("spread_uid")
    val spreadUid: Int = 0,
    val mark: String = "",
    val friendlyRegTime: String = "",
    val gender: Int = 0,
    @SerializedName("team_id")
    val teamId: Int = 0,
    @SerializedName("rescuer_tid")
    val rescuerTid: Int = 0,
    @SerializedName("contact_name")
    val contactName: String = "",
    @SerializedName("contact_phone")
    val contactPhone: String = "",
    @SerializedName("map_invisible")
    val mapInvisible: Int = 0,
    @SerializedName("is_check")
    val isCheck: Int = 0,
    val integral: String = "",
    @SerializedName("auth_real")
    val authReal: Int? = null,
    @SerializedName("auth_leader")
    val authLeader: Int? = null,
    @SerializedName("is_hide_sex")
    val isHideSex: Int = 0,
    @SerializedName("card_id_new")
    val cardIdNew: String = "",
    @SerializedName("auth_real_time")
    val authRealTime: String = "",
    @SerializedName("hwzqznt")
    val helpBadge: MineHelpBadgeBean? = null,
)
