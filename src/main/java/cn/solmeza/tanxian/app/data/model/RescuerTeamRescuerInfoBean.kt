/*
 * Holds one rescuer's profile as read by Gson, whose @SerializedName tags map snake_case JSON keys
 * onto the properties, and derives display strings from the raw fields through computed getters.
 * Each display getter checks for blank text and falls back to a fixed placeholder, so views never
 * get an empty label. The nested beans follow the same pattern. The companion copyWith rebuilds an
 * instance with new text fields and carries over the private numeric, nested and list fields,
 * which callers cannot pass directly.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

data class RescuerTeamRescuerInfoBean(
    private val uid: Int = 0,
    val nickname: String = "",
    val avatar: String = "",
    private val role: Int = 0,
    @SerializedName("role_text")
    val roleText: String = "",
    @SerializedName("team_title")
    val teamTitle: String = "",
    private val type: Int = 0,
    @SerializedName("type_text")
    val typeText: String = "",
    val code: String = "",
    @SerializedName("current_status")
    val currentStatus: Int = 0,
    @SerializedName("current_status_text")
    val currentStatusText: String = "",
    @SerializedName("current_text")
    val currentText: String = "",
    val auth: AuthBean? = null,
    val agreement: AgreementBean? = null,
    @SerializedName("teamArea")
    val teamArea: String = "",
    @SerializedName("response_scope_text")
    val responseScopeText: String = "",
    @SerializedName("team_times")
    private val teamTimes: TeamTimesBean? = null,
    private val skills: List<String>? = emptyList(),
    @SerializedName("honor_url")
    val honorUrl: String = "",
    @SerializedName("audit_status")
    private val auditStatus: Int = 0,
    @SerializedName("audit_status_text")
    val auditStatusText: String = "",
    @SerializedName("formal_status")
    val formalStatus: Int = 0,
    @SerializedName("formal_status_text")
    val formalStatusText: String = "",
    @SerializedName("certificat_arr")
    private val certificateArray: List<String>? = emptyList()
) {
    /**
     * Whitespace-only text counts as absent, so "  " gives false.
     */
    val hasHonorUrl: Boolean
        get() = honorUrl.isNotBlank()

    val displayTeamArea: String
        get() = teamArea.ifBlank { "暂无" }

    /**
     * A new list is built on each call, so callers may change it without touching the bean; a null
     * array gives an empty list, and entries are trimmed with empty ones dropped, so [" a ", " "]
     * becomes ["a"].
     */
    val certificates: ArrayList<String>
        get() = ArrayList(certificateArray.orEmpty().map { it.trim() }.filter { it.isNotEmpty() })

    val displayCurrentText: String
        get() = currentText.ifBlank { "暂无状态信息" }

    /**
     * The fallback uses uid only when it is positive: a blank nickname with uid 42 gives "救援员#42",
     * while uid 0 gives the bare label.
     */
    val displayNickname: String
        get() = nickname.ifBlank { if (uid > 0) "救援员#$uid" else "救援员" }

    /**
     * The cases are tried in order. code " 007 " with typeText "A" gives "A(NO.007)", the same
     * code with a blank typeText gives "NO.007", and a blank code falls back to uid and then to
     * "--".
     */
    val displayTitle: String
        get() {
            val pureCode = code.trim()
            val pureTypeText = typeText.trim()
            return when {
                pureCode.isNotBlank() && pureTypeText.isNotBlank() -> "$pureTypeText(NO.$pureCode)"
                pureCode.isNotBlank() -> "NO.$pureCode"
                uid > 0 -> "救援员ID：$uid"
                else -> "救援员ID：--"
            }
        }

    val displayRoleText: String
        get() = roleText.ifBlank { "团队成员" }

    val displayResponseScopeText: String
        get() = responseScopeText.ifBlank { "暂无" }

    /**
     * Built the same way as certificates: a fresh list on each call, null treated as empty, and
     * entries trimmed with blank ones removed.
     */
    val skillList: ArrayList<String>
        get() = ArrayList(skills.orEmpty().map { it.trim() }.filter { it.isNotEmpty() })

    val displayCurrentStatusText: String
        get() = currentStatusText.ifBlank { "暂无状态" }

    /**
     * A null teamTimes gives the placeholder; otherwise the text comes from
     * TeamTimesBean.displayTimes.
     */
    val teamTimesText: String
        get() = teamTimes?.displayTimes ?: "暂无"

    val displayTeamTitle: String
        get() = teamTitle.ifBlank { "暂无救援队" }

    data class AgreementBean(
        private val status: Int = 0,
        @SerializedName("status_text")
        private val statusText: String = "",
        private val time: String = ""
    ) {
        val displayStatusText: String
            get() = statusText.ifBlank { "暂无" }
    }

    data class AuthBean(
        val status: Int = 0,
        @SerializedName("status_text")
        private val statusText: String = "",
        private val time: String = ""
    ) {
        val displayStatusText: String
            get() = statusText.ifBlank { "暂无" }

        val displayTime: String
            get() = time.ifBlank { "暂无" }
    }

    /**
     * Unlike the outer bean, these parameters have no defaults and are not trimmed before display.
     */
    data class TeamTimesBean(
        private var times: String,
        private var remark: String
    ) {
        val displayTimes: String
            get() = when {
                // Both parts present join with full-width parentheses, so times "3" and remark "x"
                // give "3（x）".
                times.isNotBlank() && remark.isNotBlank() -> "$times（$remark）"
                times.isNotBlank() -> times
                remark.isNotBlank() -> remark
                else -> "暂无"
            }
    }

    companion object {
        /**
         * Only the text fields can be replaced. uid, role, type, the statuses, auth, agreement,
         * teamTimes, skills and certificateArray always come from bean, and the lists and nested
         * objects are shared with it rather than copied.
         */
        fun copyWith(
            bean: RescuerTeamRescuerInfoBean,
            nickname: String,
            avatar: String,
            roleText: String,
            teamTitle: String,
            typeText: String,
            code: String,
            currentStatusText: String,
            currentText: String,
            teamArea: String,
            responseScopeText: String,
            honorUrl: String,
            auditStatusText: String,
            formalStatusText: String
        ): RescuerTeamRescuerInfoBean = RescuerTeamRescuerInfoBean(
            uid = bean.uid,
            nickname = nickname,
            avatar = avatar,
            role = bean.role,
            roleText = roleText,
            teamTitle = teamTitle,
            type = bean.type,
            typeText = typeText,
            code = code,
            currentStatus = bean.currentStatus,
            currentStatusText = currentStatusText,
            currentText = currentText,
            auth = bean.auth,
            agreement = bean.agreement,
            teamArea = teamArea,
            responseScopeText = responseScopeText,
            teamTimes = bean.teamTimes,
            skills = bean.skills,
            honorUrl = honorUrl,
            auditStatus = bean.auditStatus,
            auditStatusText = auditStatusText,
            formalStatus = bean.formalStatus,
            formalStatusText = formalStatusText,
            certificateArray = bean.certificateArray
        )
    }
}
