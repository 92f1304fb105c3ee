/*
 * Holds the volunteer application form and flattens it into the string-valued parameter map sent
 * on submit. Multi-select lists are joined with commas, and certificate URLs are spread over five
 * fixed keys.
 */
package cn.solmeza.tanxian.app.data.model

/**
 * 志愿者入驻报名表单的数据层状态。
 */
data class RescueApplyFormState(
    val realName: String,
    val idCard: String,
    val mobile: String,
    val selectedChannels: List<String>,
    val channelRemark: String,
    val selectedProvinceId: Int,
    val selectedCityId: Int,
    val selectedCountyId: Int,
    val selectedScopeKey: Int,
    val selectedSkills: List<String>,
    val skillDesc: String,
    val selectedTimes: List<String>,
    val timeDesc: String,
    val certUrls: List<String>,
    val currentAuditStatus: Int,
) {

    /**
     * 将志愿者表单状态转换成接口提交需要的表单参数。
     *
     * 多选值统一使用英文逗号拼接。
     */
    fun toFormMap(): Map<String, Any> {
        // Every value is a String: ids become decimal text and empty lists join to an empty
        // string. certUrls fills slots by position, so two URLs set the first two keys, the other
        // three stay empty, and any URL past the fifth is dropped.
        return mapOf(
            "realname" to realName,
            "idcard" to idCard,
            "mobile" to mobile,
            "channel" to selectedChannels.joinToString(","),
            "channel_remark" to channelRemark,
            "province" to selectedProvinceId.toString(),
            "city" to selectedCityId.toString(),
            "county" to selectedCountyId.toString(),
            "response_scope" to selectedScopeKey.toString(),
            "rescue_skills" to selectedSkills.joinToString(","),
            "rescue_skills_remark" to skillDesc,
            "rescue_time" to selectedTimes.joinToString(","),
            "rescue_time_remark" to timeDesc,
            "certificat" to certUrls.getOrElse(0) { "" },
            "certificat2" to certUrls.getOrElse(1) { "" },
            "certificat3" to certUrls.getOrElse(2) { "" },
            "certificat4" to certUrls.getOrElse(3) { "" },
            "certificat5" to certUrls.getOrElse(4) { "" },
            "isnew" to currentAuditStatus.toString(),
        )
    }
}
