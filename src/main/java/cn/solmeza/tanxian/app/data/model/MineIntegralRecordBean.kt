package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * 积分明细记录；pm 为 1 表示收入，其他为支出。
 */
data class MineIntegralRecordBean(
    @SerializedName("link_id") val linkId: String? = "",
    val title: String? = "",
    val category: String? = "",
    val type: String? = "",
    val number: String? = "",
    val balance: String? = "",
    val mark: String? = "",
    val pm: Int = 0,
    @SerializedName("add_time") val addTime: String? = "",
)
