/*
 * Models one reporting person row from the server: status codes as nullable Ints, plus name, phone
 * and timestamps mapped from JSON keys. Two transient fields hold local phone display state beside
 * the server data. equals counts those two fields, while hashCode and toString use only the server
 * fields.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ReportingPersonnelItemBean : Serializable {
    /**
     * These names match their JSON keys as written, while the annotated fields below take
     * snake_case keys.
     */
    val id: Int? = null
    val code: String? = null
    val phone: String? = null
    /**
     * role is an Int here, while ReportingPersonVerificationDetailBean reads role as a String.
     */
    val role: Int? = null

    @SerializedName("real_name")
    val realName: String? = null

    @SerializedName("update_time")
    val updateTime: String? = null

    @SerializedName("auth_status")
    val authStatus: Int? = null

    val status: Int? = null

    @SerializedName("create_time")
    val createTime: String? = null

    @SerializedName("is_entire")
    val isEntire: Int? = null

    @SerializedName("is_info")
    val isInfo: Int? = null

    @SerializedName("is_agreement")
    val isAgreement: Int? = null

    @SerializedName("is_auth")
    val isAuth: Int? = null

    @SerializedName("check_status")
    val checkStatus: Int? = null

    @SerializedName("examine_status")
    val examineStatus: Int? = null

    @SerializedName("check_comment")
    val checkComment: String? = null

    @SerializedName("check_status_str")
    val checkStatusStr: String? = null

    @Transient
    var plainPhone: String? = null

    /**
     * This is a var, unlike every server field, so the shown state can be toggled on this same
     * instance.
     */
    @Transient
    var isPhoneVisible: Boolean = false


    /**
     * Compares every field, plainPhone and isPhoneVisible too, so an entry whose phone is shown
     * differs from the one it replaces.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportingPersonnelItemBean) return false

        if (id != other.id) return false
        if (code != other.code) return false
        if (phone != other.phone) return false
        if (role != other.role) return false
        if (realName != other.realName) return false
        if (updateTime != other.updateTime) return false
        if (authStatus != other.authStatus) return false
        if (status != other.status) return false
        if (createTime != other.createTime) return false
        if (isEntire != other.isEntire) return false
        if (isInfo != other.isInfo) return false
        if (isAgreement != other.isAgreement) return false
        if (isAuth != other.isAuth) return false
        if (checkStatus != other.checkStatus) return false
        if (examineStatus != other.examineStatus) return false
        if (checkComment != other.checkComment) return false
        if (checkStatusStr != other.checkStatusStr) return false
        if (plainPhone != other.plainPhone) return false
        if (isPhoneVisible != other.isPhoneVisible) return false

        return true
    }


    override fun hashCode(): Int {
        // Uses the 17 server fields of equals, so equal items hash equally. Null fields add 0, and
        // Int overflow wraps without error.
        var result = id?.hashCode() ?: 0
        // For an item with only id 2 set, result is 62 after this step. Each of the 15 later steps
        // multiplies by 31 and adds 0, giving 2 times 31 to the 16th, wrapped into Int range.
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + (realName?.hashCode() ?: 0)
        result = 31 * result + (updateTime?.hashCode() ?: 0)
        result = 31 * result + (authStatus?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (createTime?.hashCode() ?: 0)
        result = 31 * result + (isEntire?.hashCode() ?: 0)
        result = 31 * result + (isInfo?.hashCode() ?: 0)
        result = 31 * result + (isAgreement?.hashCode() ?: 0)
        result = 31 * result + (isAuth?.hashCode() ?: 0)
        result = 31 * result + (checkStatus?.hashCode() ?: 0)
        result = 31 * result + (examineStatus?.hashCode() ?: 0)
        result = 31 * result + (checkComment?.hashCode() ?: 0)
        result = 31 * result + (checkStatusStr?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints only the 17 server fields, so plainPhone and isPhoneVisible never appear in this
     * text.
     */
    override fun toString(): String {
        return "ReportingPersonnelItemBean(id=$id, code=$code, phone=$phone, role=$role, realName=$realName, " +
            "updateTime=$updateTime, authStatus=$authStatus, status=$status, createTime=$createTime, " +
            "isEntire=$isEntire, isInfo=$isInfo, isAgreement=$isAgreement, isAuth=$isAuth, " +
            "checkStatus=$checkStatus, examineStatus=$examineStatus, checkComment=$checkComment, " +
            "checkStatusStr=$checkStatusStr)"
    }

}
