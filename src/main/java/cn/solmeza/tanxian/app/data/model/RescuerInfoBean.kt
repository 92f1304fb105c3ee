/*
 * Holds one rescuer's profile, certificate slots, audit result and nested channel, skill and time
 * selections, with Gson mapping the snake_case JSON keys onto the camelCase properties. Every
 * constructor parameter has a default, so Kotlin also generates a no-argument constructor, and any
 * key missing from the JSON keeps its default value. The three nested classes each pair a nullable
 * string list with a remark. copyWith builds an edited copy in which only a fixed set of text
 * fields can change.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

// 救援员信息Bean
data class RescuerInfoBean(
    val uid: Int = 0,
    val status: Int = 0,
    @SerializedName("realname") val realName: String = "",
    @SerializedName("idcard") val idCard: String = "",
    val mobile: String = "",
    val portrait: String = "", // 头像
    @SerializedName("create_time") val createTime: String = "",
    @SerializedName("update_time") val updateTime: String = "",
    val province: Int = 0,
    val city: Int = 0,
    val county: Int = 0,
    val area: String = "",
    @SerializedName("response_scope") val responseScope: Int = 0,
    
    // 证书
    @SerializedName("certificat") val certificate1: String? = null,
    @SerializedName("certificat2") val certificate2: String? = null,
    @SerializedName("certificat3") val certificate3: String? = null,
    @SerializedName("certificat4") val certificate4: String? = null,
    @SerializedName("certificat5") val certificate5: String? = null,
    
    // 审核状态信息
    @SerializedName("audit_status") val auditStatus: Int = 0,
    
    // 渠道、技能、时间信息
    val channels: ChannelInfo? = null,
    val skills: SkillInfo? = null,
    val times: TimeInfo? = null,
    
    // 其他信息
    val code: String = "",
    @SerializedName("audit_opinion") val auditOpinion: String = "",
    @SerializedName("honor_url") val honorUrl: String = "",
    @SerializedName("auth_time") val authTime: String = ""
) {
    // 渠道信息
    data class ChannelInfo(
        var channel: List<String>?,
        var remark: String
    )
    
    // 技能信息
    data class SkillInfo(
        var skills: List<String>?,
        var remark: String
    )
    
    // 时间信息
    data class TimeInfo(
        var times: List<String>?,
        var remark: String
    )
    
    // 创建一个新的对象并更新特定字段
    fun copyWith(
        realName: String = this.realName,
        idCard: String = this.idCard,
        mobile: String = this.mobile,
        area: String = this.area,
        code: String = this.code,
        auditOpinion: String = this.auditOpinion,
        honorUrl: String = this.honorUrl,
        authTime: String = this.authTime
    ): RescuerInfoBean {
        /**
         * Only the eight string fields named as parameters can take new values; every other field
         * is passed through from this instance. For example, copyWith(mobile = "x") returns a bean
         * whose uid, status, auditStatus and certificates are unchanged. The channels, skills and
         * times references are passed through, not copied, so the new bean and the old one share
         * those objects, and changing their var fields shows in both.
         */
        return RescuerInfoBean(
            uid = this.uid,
            status = this.status,
            realName = realName,
            idCard = idCard,
            mobile = mobile,
            portrait = this.portrait,
            createTime = this.createTime,
            updateTime = this.updateTime,
            province = this.province,
            city = this.city,
            county = this.county,
            area = area,
            responseScope = this.responseScope,
            certificate1 = this.certificate1,
            certificate2 = this.certificate2,
            certificate3 = this.certificate3,
            certificate4 = this.certificate4,
            certificate5 = this.certificate5,
            auditStatus = this.auditStatus,
            channels = this.channels,
            skills = this.skills,
            times = this.times,
            code = code,
            auditOpinion = auditOpinion,
            honorUrl = honorUrl,
            authTime = authTime
        )
    }
}
