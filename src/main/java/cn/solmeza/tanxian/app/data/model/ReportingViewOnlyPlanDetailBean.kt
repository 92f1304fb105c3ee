/*
 * Holds the detail of a plan as Gson reads it, in nineteen nullable fields. Where @SerializedName
 * is given, a field takes its name from the snake_case JSON key; otherwise it uses the property
 * name. Every value is kept as sent, with no parsing or checks here. equals and hashCode go
 * through all nineteen fields in the same order, which lets ReportingViewOnlyPlanBean compare and
 * hash a plan through its sonData. toString lists every field.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ReportingViewOnlyPlanDetailBean : Serializable {
    val institution: String? = null
    val area: String? = null

    @SerializedName("route_name")
    val routeName: String? = null
    val title: String? = null

    @SerializedName("link_name")
    val linkName: String? = null

    @SerializedName("link_phone")
    val linkPhone: String? = null
    val purpose: String? = null

    @SerializedName("safety_measures")
    val safetyMeasures: String? = null

    /**
     * Kept as one string exactly as the JSON gives it; nothing here splits it or checks it.
     */
    @SerializedName("safety_img")
    val safetyImg: String? = null

    @SerializedName("start_name")
    val startName: String? = null

    @SerializedName("end_name")
    val endName: String? = null
    val regions: String? = null
    /**
     * This is a string, not a number, so values are compared as text. For example, "10" and "10.0"
     * are unequal in equals.
     */
    val mileage: String? = null

    /**
     * Both dates stay as raw strings, with no date type or time zone applied. The same day written
     * in two formats counts as different.
     */
    @SerializedName("start_date")
    val startDate: String? = null

    @SerializedName("end_date")
    val endDate: String? = null
    val scheduling: String? = null

    /**
     * This field and checkStatus below are read separately. Nothing here keeps the label in step
     * with the numeric code.
     */
    @SerializedName("check_status_str")
    val checkStatusStr: String? = null

    @SerializedName("check_status")
    val checkStatus: Int? = null

    @SerializedName("plan_check_comment")
    val planCheckComment: String? = null

    /**
     * Each field is compared with Kotlin's null-safe != operator, so two nulls count as a match.
     * The method returns false at the first field that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportingViewOnlyPlanDetailBean) return false

        if (institution != other.institution) return false
        if (area != other.area) return false
        if (routeName != other.routeName) return false
        if (title != other.title) return false
        if (linkName != other.linkName) return false
        if (linkPhone != other.linkPhone) return false
        if (purpose != other.purpose) return false
        if (safetyMeasures != other.safetyMeasures) return false
        if (safetyImg != other.safetyImg) return false
        if (startName != other.startName) return false
        if (endName != other.endName) return false
        if (regions != other.regions) return false
        if (mileage != other.mileage) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (scheduling != other.scheduling) return false
        if (checkStatusStr != other.checkStatusStr) return false
        if (checkStatus != other.checkStatus) return false
        if (planCheckComment != other.planCheckComment) return false

        return true
    }

    /**
     * Each field is folded in the order equals checks them, with null counted as 0 and Int
     * overflow wrapping silently. For example, with only institution = "A" (hash 65) and every
     * other field null, the result is 65 multiplied by 31 eighteen times.
     */
    override fun hashCode(): Int {
        var result = institution?.hashCode() ?: 0
        result = 31 * result + (area?.hashCode() ?: 0)
        result = 31 * result + (routeName?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (linkName?.hashCode() ?: 0)
        result = 31 * result + (linkPhone?.hashCode() ?: 0)
        result = 31 * result + (purpose?.hashCode() ?: 0)
        result = 31 * result + (safetyMeasures?.hashCode() ?: 0)
        result = 31 * result + (safetyImg?.hashCode() ?: 0)
        result = 31 * result + (startName?.hashCode() ?: 0)
        result = 31 * result + (endName?.hashCode() ?: 0)
        result = 31 * result + (regions?.hashCode() ?: 0)
        result = 31 * result + (mileage?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (scheduling?.hashCode() ?: 0)
        result = 31 * result + (checkStatusStr?.hashCode() ?: 0)
        result = 31 * result + (checkStatus?.hashCode() ?: 0)
        result = 31 * result + (planCheckComment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints all nineteen fields, linkName and linkPhone included.
        return "ReportingViewOnlyPlanDetailBean(institution=$institution, area=$area, " +
                "routeName=$routeName, title=$title, linkName=$linkName, linkPhone=$linkPhone, " +
                "purpose=$purpose, safetyMeasures=$safetyMeasures, safetyImg=$safetyImg, " +
                "startName=$startName, endName=$endName, regions=$regions, mileage=$mileage, " +
                "startDate=$startDate, endDate=$endDate, scheduling=$scheduling, " +
                "checkStatusStr=$checkStatusStr, checkStatus=$checkStatus, planCheckComment=$planCheckComment)"
    }
}
