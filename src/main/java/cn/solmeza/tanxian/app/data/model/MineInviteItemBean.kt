package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * 邀请列表中的一位被邀请用户。
 */
data class MineInviteItemBean(
    val avatar: String? = "",
    val nickname: String? = "",
    @SerializedName("add_time") val addTime: String? = "",
)
