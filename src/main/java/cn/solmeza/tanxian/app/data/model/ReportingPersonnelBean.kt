/*
 * Wraps one page of reporting personnel read from JSON: the item list, a count, and two Int flags
 * from status_str and is_complete. Equality and hashing go through the list, so two pages match
 * only when their ReportingPersonnelItemBean entries match one by one, including each entry's
 * phone display state.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ReportingPersonnelBean : Serializable {
    /**
     * These start as an empty list and 0 but stay nullable, so readers still need null checks.
     */
    val list: MutableList<ReportingPersonnelItemBean>? = mutableListOf()
    val count: Int? = 0

    @SerializedName("status_str")
    val statusStr: Int? = null

    @SerializedName("is_complete")
    val isComplete: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportingPersonnelBean) return false

        if (list != other.list) return false
        if (count != other.count) return false
        if (statusStr != other.statusStr) return false
        if (isComplete != other.isComplete) return false

        return true
    }

    /**
     * Covers the same four fields as equals. The list's hash is built from each item's hashCode,
     * which leaves out the phone display state.
     */
    override fun hashCode(): Int {
        var result = list?.hashCode() ?: 0
        result = 31 * result + (count?.hashCode() ?: 0)
        result = 31 * result + (statusStr?.hashCode() ?: 0)
        result = 31 * result + (isComplete?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReportingPersonnelBean(list=$list, count=$count, statusStr=$statusStr, isComplete=$isComplete)"
    }

}
