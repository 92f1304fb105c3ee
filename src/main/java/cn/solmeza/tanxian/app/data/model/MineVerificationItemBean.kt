package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 认证申请项
 */
data class MineVerificationItemBean(
    val id: Int? = null,
    val code: String? = null,
    val status: Int? = null,
    @SerializedName("cate_name")
    val cateName: String? = null,
    val area: String? = null,
    @SerializedName("route_name")
    val routeName: String? = null,
    val title: String? = null,
    @SerializedName("start_date")
    val startDate: String? = null,
    @SerializedName("end_date")
    val endDate: String? = null,
    val time: String? = null,
    @SerializedName("status_str")
    val statusStr: String? = null,
) : Serializable
