package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * 用户等级
 */
data class MineUserLevelBean(
    val id: Int,
    val name: String,
    val status: Int,
    val grade: Int,
    val image: String,
    val icon: String,
    @SerializedName("icon_grey")
    val iconGrey: String,
    val explain: String,
    @SerializedName("add_time")
    val addTime: Long,
    val gp: Int,
    @SerializedName("user_gp")
    val userGp: Int,
    @SerializedName("continuous_years")
    val continuousYears: Int,
)
