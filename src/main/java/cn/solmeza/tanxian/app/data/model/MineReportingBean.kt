/*
 * Models one reporting record that Gson reads from JSON. @SerializedName maps snake_case keys onto
 * camelCase properties. The person info is nested in its own bean.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor and any key
 * missing from the JSON stays null. Serializable applies to the nested personInfo too, since that
 * bean also implements it.
 */
data class MineReportingBean(
    val title: String? = null,
    val code: String? = null,
    @SerializedName("link_name")
    val linkName: String? = null,
    @SerializedName("start_date")
    val startDate: String? = null,
    @SerializedName("end_date")
    val endDate: String? = null,
    @SerializedName("create_time")
    val createTime: String? = null,
    @SerializedName("route_name")
    val routeName: String? = null,
    val area: String? = null,
    val status: Int? = null,
    @SerializedName("is_submit")
    val isSubmit: Int? = null,
    @SerializedName("car_count")
    val carCount: Int? = null,
    @SerializedName("yes_count")
    val yesCount: Int? = null,
    @SerializedName("no_count")
    val noCount: Int? = null,
    val count: Int? = null,
    val cate: Int? = null,
    val personInfo: MineReportingPersonInfoBean? = null,
) : Serializable
