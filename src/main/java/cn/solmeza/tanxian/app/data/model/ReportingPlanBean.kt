/*
 * Holds one reporting plan as read from JSON by Gson. Every property is nullable and starts as
 * null, so any key missing from the payload simply stays null. The @SerializedName annotations map
 * snake_case keys such as city_id onto the camelCase properties, and properties without an
 * annotation use their own names as keys. Equality, hashing and the debug string are written out
 * by hand and must cover the same 27 properties, so a property added here has to be added to
 * equals, hashCode and toString together. Serializable lets the object travel through Java
 * serialization.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 报备计划基础数据Bean
 */
class ReportingPlanBean : Serializable {

    /** 计划ID */
    val id: Int? = null

    val uid: Int? = null
    // 计划编号
    val code: String? = null
    // 运动大类
    val cate: Int? = null
    // 运动分类
    val institution: Int? = null
    // 市Id
    @SerializedName("city_id")
    val cityId: Int? = null
    // 区县Id
    @SerializedName("area_id")
    val areaId: Int? = null
    // 项目场地名称
    val title: String? = null
    // 报备联系人
    @SerializedName("link_name")
    val linkName: String? = null
    // 报备联系电话
    @SerializedName("link_phone")
    val linkPhone: String? = null
    // 计划事项
    val purpose: String? = null
    // 安全措施
    @SerializedName("safety_measures")
    val safetyMeasures: String? = null
    // 保险电子版
    @SerializedName("safety_img")
    val safetyImg: String? = null
    // 出发地
    @SerializedName("start_name")
    val startName: String? = null
    // 目的地
    @SerializedName("end_name")
    val endName: String? = null
    // 服务范围
    val regions: String? = null
    // 活动里程
    val mileage: String? = null
    // 开始时间
    @SerializedName("start_date")
    val startDate: String? = null
    // 结束时间
    @SerializedName("end_date")
    val endDate: String? = null
    /**
     * Kept as a raw string, with no format checked or parsed in this class.
     */
    val scheduling: String? = null
    /**
     * status, planExamineStatus and planCheck are numeric codes whose values are not interpreted
     * anywhere in this class.
     */
    val status: Int? = null
    /** 审核标记 */
    @SerializedName("plan_examine_status")
    val planExamineStatus: Int? = null
    /** 审核标记 */
    @SerializedName("plan_check")
    val planCheck: Int? = null
    /** 初审状态 */
    @SerializedName("check_status_str")
    private val checkStatusStr: String? = null
    /** 初审后不通过原因 */
    @SerializedName("check_comment")
    val checkComment: String? = null
    /** 终审状态 */
    @SerializedName("examine_status")
    val examineStatus: String? = null
    /** 终审后不通过原因 */
    @SerializedName("examine_comment")
    val examineComment: String? = null

    /**
     * Compares all 27 properties in declaration order and returns false at the first mismatch.
     * Kotlin's != on these nullable fields calls equals, so two nulls count as equal and boxed Int
     * values are compared by value, not by identity. The class is final, so the is check cannot
     * let a subclass break symmetry.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportingPlanBean) return false

        if (id != other.id) return false
        if (uid != other.uid) return false
        if (code != other.code) return false
        if (cate != other.cate) return false
        if (institution != other.institution) return false
        if (cityId != other.cityId) return false
        if (areaId != other.areaId) return false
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
        if (status != other.status) return false
        if (planExamineStatus != other.planExamineStatus) return false
        if (planCheck != other.planCheck) return false
        if (checkStatusStr != other.checkStatusStr) return false
        if (checkComment != other.checkComment) return false
        if (examineStatus != other.examineStatus) return false
        if (examineComment != other.examineComment) return false

        return true
    }

    /**
     * Folds the same 27 properties used by equals with the multiply-by-31 scheme, so beans that
     * are equal always hash alike. A null property contributes 0, and Int arithmetic wraps on
     * overflow rather than failing. For example, with id = 1 and uid = 2, the first two steps give
     * 1 and then 31 * 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (uid?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (cate?.hashCode() ?: 0)
        result = 31 * result + (institution?.hashCode() ?: 0)
        result = 31 * result + (cityId?.hashCode() ?: 0)
        result = 31 * result + (areaId?.hashCode() ?: 0)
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
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (planExamineStatus?.hashCode() ?: 0)
        result = 31 * result + (planCheck?.hashCode() ?: 0)
        result = 31 * result + (checkStatusStr?.hashCode() ?: 0)
        result = 31 * result + (checkComment?.hashCode() ?: 0)
        result = 31 * result + (examineStatus?.hashCode() ?: 0)
        result = 31 * result + (examineComment?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property, including the private checkStatusStr, as name=value pairs in
     * declaration order; a null prints as the text null. The contact name and phone appear in the
     * output as they stand.
     */
    override fun toString(): String {
        return "ReportingPlanBean(id=$id" +
                ", uid=$uid" +
                ", code=$code" +
                ", cate=$cate" +
                ", institution=$institution" +
                ", cityId=$cityId" +
                ", areaId=$areaId" +
                ", title=$title" +
                ", linkName=$linkName" +
                ", linkPhone=$linkPhone" +
                ", purpose=$purpose" +
                ", safetyMeasures=$safetyMeasures" +
                ", safetyImg=$safetyImg" +
                ", startName=$startName" +
                ", endName=$endName" +
                ", regions=$regions" +
                ", mileage=$mileage" +
                ", startDate=$startDate" +
                ", endDate=$endDate" +
                ", scheduling=$scheduling" +
                ", status=$status" +
                ", planExamineStatus=$planExamineStatus" +
                ", planCheck=$planCheck" +
                ", checkStatusStr=$checkStatusStr" +
                ", checkComment=$checkComment" +
                ", examineStatus=$examineStatus" +
                ", examineComment=$examineComment)"
    }
}
