/*
 * Carries the fields a client sends to save a reporting plan. They are the plan fields of
 * ReportingPlanBean without id, uid, status or any review result, and every value is a non-null
 * String, including the ids that the bean reads as Int?. Because equals, hashCode and toString are
 * declared by hand, Kotlin does not generate them for this data class, though copy and the
 * componentN functions are still generated.
 */
package cn.solmeza.tanxian.app.data.model

data class ReportingPlanSaveRequest(
        // 计划编号
        val code: String,
        // 运动大类
        val cate: String,
        // 运动分类
        val institution: String,
        // 市Id
        val cityId: String,
        // 区县Id
        val areaId: String,
        // 项目场地名称
        val title: String,
        // 报备联系人
        val linkName: String,
        // 报备联系电话
        val linkPhone: String,
        // 计划事项
        val purpose: String,
        // 安全措施
        val safetyMeasures: String,
        // 保险电子版
        val safetyImg: String,
        // 出发地
        val startName: String,
        // 目的地
        val endName: String,
        // 服务范围
        val regions: String,
        // 活动里程
        val mileage: String,
        // 开始时间
        val startDate: String,
        // 结束时间
        val endDate: String,
        val scheduling: String
){

    /**
     * Compares the 18 constructor properties in constructor order with String equality and stops
     * at the first mismatch. This gives the same result as the equals a data class would otherwise
     * generate.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportingPlanSaveRequest) return false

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

        return true
    }

    /**
     * Chains the same 18 properties as equals with multiplier 31, so equal requests always share a
     * hash. No null guards are needed because every property type is non-null.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + cate.hashCode()
        result = 31 * result + institution.hashCode()
        result = 31 * result + cityId.hashCode()
        result = 31 * result + areaId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + linkName.hashCode()
        result = 31 * result + linkPhone.hashCode()
        result = 31 * result + purpose.hashCode()
        result = 31 * result + safetyMeasures.hashCode()
        result = 31 * result + safetyImg.hashCode()
        result = 31 * result + startName.hashCode()
        result = 31 * result + endName.hashCode()
        result = 31 * result + regions.hashCode()
        result = 31 * result + mileage.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + scheduling.hashCode()
        return result
    }

    /**
     * Prints all 18 properties in constructor order, with linkName and linkPhone included
     * verbatim.
     */
    override fun toString(): String {
        return "ReportingPlanSaveRequest(" +
                "code=$code" +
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
                ", scheduling=$scheduling)"
    }
}
