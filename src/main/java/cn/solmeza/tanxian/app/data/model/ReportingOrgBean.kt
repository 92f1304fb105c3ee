package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 机构信息
 */
data class ReportingOrgBean(
    val id: Int = 0,
    val uid: Int = 0,
    val code: String = "",
    @SerializedName("institution_name")
    val institutionName: String = "",
    @SerializedName("credit_code")
    val creditCode: String = "",
    val address: String = "",
    val business: String = "",
    val declaration: String = "",
    @SerializedName("institution_img")
    val institutionImg: String = "",
    @SerializedName("inst_examine_status")
    val instExamineStatus: Int? = 0,
    @SerializedName("examine_status")
    val examineStatus: String? = "",
    @SerializedName("examine_comment")
    val examineComment: String? = "",
    // 承诺书信息
    @SerializedName("pledge_content")
    val pledgeContent: String? = "",
    @SerializedName("pledge_id")
    val pledgeId: Int? = 0,
) : Serializable
