package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * 登录会话信息
 */
data class LoginSessionBean(
    val uid: Int,
    @SerializedName("member_cate")
    val memberCate: Int,
    @SerializedName("member_no")
    val memberNo: String,
    @SerializedName("real_name")
    val realName: String,
    val nickname: String,
    val avatar: String,
    val phone: String,
    @SerializedName("moment_id")
    val momentId: String,
    @SerializedName("login_token")
    val loginToken: String,
    @SerializedName("login_expire")
    val loginExpire: Long,
    @SerializedName("ry_token")
    val ryToken: String,
    @SerializedName("invite_code")
    val inviteCode: String,
    val rescuer: Int,
    @SerializedName("auth_real")
    val authReal: Int,
    @SerializedName("auth_leader")
    val authLeader: Int
)
