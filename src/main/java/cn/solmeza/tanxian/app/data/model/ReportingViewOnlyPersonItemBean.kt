/*
 * Describes one person row inside a reporting record. Gson fills the server fields from snake_case
 * JSON keys. The app then sets the three transient display fields to show or hide plain details.
 * equals looks at both groups, so a row whose display state changed counts as a new item. hashCode
 * and toString use only the thirteen server fields.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ReportingViewOnlyPersonItemBean : Serializable {
    // 仅客户端使用的显示状态，不参与序列化
    @Transient
    var plainPhone: String? = null

    @Transient
    var isPhoneVisible: Boolean = false

    @Transient
    var plainRealName: String? = null

    /**
     * Gson sets these vals by reflection after the no-argument constructor has set them to null. A
     * key missing from the JSON leaves its field null.
     */
    val id: Int? = null
    @SerializedName("real_name")
    val realName: String? = null
    val role: String? = null
    @SerializedName("auth_status")
    val authStatus: Int? = null
    val status: Int? = null
    val phone: String? = null
    @SerializedName("check_status")
    val checkStatus: Int? = null
    @SerializedName("update_time")
    val updateTime: String? = null
    @SerializedName("check_status_str")
    val checkStatusStr: String? = null
    @SerializedName("is_info")
    val isInfo: Int? = null
    @SerializedName("is_agreement")
    val isAgreement: Int? = null
    @SerializedName("is_auth")
    val isAuth: Int? = null
    val type: Int? = null

    /**
     * Compares the server fields and the display fields, so a row whose plain info is shown
     * differs from the one it replaces.
     */
    override fun equals(other: Any?): Boolean {
        // Each field is compared with Kotlin's null-safe != operator, so two nulls count as a
        // match. The method returns at the first field that differs.
        if (this === other) return true
        if (other !is ReportingViewOnlyPersonItemBean) return false

        if (id != other.id) return false
        if (realName != other.realName) return false
        if (role != other.role) return false
        if (authStatus != other.authStatus) return false
        if (status != other.status) return false
        if (phone != other.phone) return false
        if (checkStatus != other.checkStatus) return false
        if (updateTime != other.updateTime) return false
        if (checkStatusStr != other.checkStatusStr) return false
        if (isInfo != other.isInfo) return false
        if (isAgreement != other.isAgreement) return false
        if (isAuth != other.isAuth) return false
        if (type != other.type) return false
        // These last three checks make a row with its phone revealed unequal to the same row with
        // the phone hidden.
        if (plainPhone != other.plainPhone) return false
        if (isPhoneVisible != other.isPhoneVisible) return false
        if (plainRealName != other.plainRealName) return false

        return true
    }

    /**
     * Uses the server fields of equals, with null counted as 0, so equal items share a hash. Keep
     * the server fields of both in step.
     */
    override fun hashCode(): Int {
        // With only id = 5 and every other field null, each of the twelve later steps multiplies
        // by 31 and adds 0. The result is 5 times 31 to the twelfth power, wrapped on Int
        // overflow.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (realName?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + (authStatus?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (checkStatus?.hashCode() ?: 0)
        result = 31 * result + (updateTime?.hashCode() ?: 0)
        result = 31 * result + (checkStatusStr?.hashCode() ?: 0)
        result = 31 * result + (isInfo?.hashCode() ?: 0)
        result = 31 * result + (isAgreement?.hashCode() ?: 0)
        result = 31 * result + (isAuth?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    /**
     * The plainPhone, isPhoneVisible and plainRealName fields are left out of this text.
     */
    override fun toString(): String =
        "ReportingViewOnlyPersonItemBean(id=$id, realName=$realName, role=$role, authStatus=$authStatus, status=$status, " +
                "phone=$phone, checkStatus=$checkStatus, updateTime=$updateTime, checkStatusStr=$checkStatusStr, " +
                "isInfo=$isInfo, isAgreement=$isAgreement, isAuth=$isAuth, type=$type)"
}
