/*
 * Holds one plan record as Gson reads it. Its sonData is a single detail object rather than a
 * list. equals and hashCode go through the same seven fields in the same order, and both hand the
 * detail to ReportingViewOnlyPlanDetailBean.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ReportingViewOnlyPlanBean : Serializable {
    val code: String? = null
    val title: String? = null

    @SerializedName("area_name")
    val areaName: String? = null

    @SerializedName("route_name")
    val routeName: String? = null
    val status: Int? = null

    @SerializedName("status_str")
    val statusStr: String? = null
    /**
     * A single object, unlike the ArrayList in ReportingViewOnlyPersonBean. It stays null when the
     * JSON has no matching key.
     */
    val sonData: ReportingViewOnlyPlanDetailBean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportingViewOnlyPlanBean) return false

        if (code != other.code) return false
        if (title != other.title) return false
        if (areaName != other.areaName) return false
        if (routeName != other.routeName) return false
        if (status != other.status) return false
        if (statusStr != other.statusStr) return false
        // This check calls the detail's own equals, so two plans match only when every one of the
        // detail's fields also matches.
        if (sonData != other.sonData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (areaName?.hashCode() ?: 0)
        result = 31 * result + (routeName?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (statusStr?.hashCode() ?: 0)
        // The detail's hashCode covers the same fields as its equals, so equal plans still get
        // equal hashes.
        result = 31 * result + (sonData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReportingViewOnlyPlanBean(code=$code, title=$title, areaName=$areaName, routeName=$routeName, status=$status, statusStr=$statusStr, sonData=$sonData)"
    }
}
