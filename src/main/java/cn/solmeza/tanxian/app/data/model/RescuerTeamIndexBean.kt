package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * 救援队首页数据：当前救援队信息、成员数量与成员列表。
 */
data class RescuerTeamIndexBean(
    /** 当前救援队信息 */
    val team: TeamBean?,
    /** 队伍成员数量 */
    val count: Int,
    /** 队伍成员列表 */
    val list: List<MemberBean>?,
) {

    /**
     * 救援队成员：身份、角色、审核状态与技能标签等信息。
     */
    data class MemberBean(
        val tid: Int = 0,
        val uid: Int = 0,
        /** 头像地址 */
        val avatar: String = "",
        /** 角色编码 */
        val role: Int = 0,
        /** 角色文本 */
        @SerializedName("role_text")
        val roleText: String = "",
        /** 审核状态编码 */
        @SerializedName("verify_status")
        val verifyStatus: Int = 0,
        /** 审核状态文本 */
        @SerializedName("verify_text")
        val verifyText: String = "",
        /** 技能标签 */
        val skills: List<String>? = emptyList(),
        val realname: String = "",
        @SerializedName("real_name")
        val realName: String = "",
        val name: String = "",
        /** 用户昵称 */
        val nickname: String = "",
    ) {
        /**
         * 成员展示名称：优先 realname → real_name → name → nickname；
         * 全为空时显示「救援员#uid」形式的占位名；
         * 若 uid 不大于 0，则退化为「救援员」。
         */
        val displayName: String
            get() = sequenceOf(realname, realName, name, nickname)
                .firstOrNull { !it.isNullOrBlank() }
                ?.takeIf { it.isNotBlank() }
                ?: if (uid > 0) "救援员#$uid" else "救援员"

        /** 角色文本，为空时显示「团队成员」 */
        val roleTextOrDefault: String
            get() = roleText.ifBlank { "团队成员" }

        /** 去除首尾空白并过滤掉空白项后的技能标签 */
        val nonBlankSkills: List<String>
            get() = skills.orEmpty().filter { it.isNotBlank() }.map { it.trim() }

        /** 审核状态标签 */
        val verifyLabel: String
            get() = verifyText
    }

    /**
     * 救援队信息：LOGO、名称、介绍、救援区域以及平台认证标识（`is_platform_certified`）。
     */
    data class TeamBean(
        val id: Int = 0,
        /** 队伍名称 */
        val title: String = "",
        /** 队伍 LOGO 图片地址 */
        val logo: String = "",
        /** 队伍介绍 */
        val intro: String = "",
        /** 救援区域 */
        @SerializedName("rescue_area")
        val rescueArea: String = "",
        /** 平台认证标识 */
        @SerializedName("is_platform_certified")
        val isPlatformCertified: Int = 0,
    ) {
        /** 救援区域兜底文案 */
        val rescueAreaOrDefault: String
            get() = rescueArea.ifBlank { "暂无" }

        /** 队伍介绍兜底文案 */
        val introOrDefault: String
            get() = intro.ifBlank { "暂无救援队介绍" }

        /** 队伍名称兜底文案 */
        val titleOrDefault: String
            get() = title.ifBlank { "暂无救援队" }
    }
}
