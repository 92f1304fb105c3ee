package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

/** columns 社区栏目配置 */
data class CommunityColumnsBean(
    val content: Int = 0,
    val master: Int = 0,
    val route: Int = 0,
    val manual: Int = 0,
    val report: Int = 0,
    val shop: Int = 0,
    @SerializedName("shop_home")
    val shopHome: String = "",
    val activity: Int = 0,
    val news: Int = 0,
    @SerializedName("tx_activity")
    val txActivity: Int = 0,
    val lesson: Int = 0,
)
