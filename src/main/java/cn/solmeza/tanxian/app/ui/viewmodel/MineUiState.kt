/*
 * Immutable snapshot of the profile screen: login flag, display texts, member and rescuer fields,
 * help badge, verification visibility and banners. Defaults describe the logged-out screen, so a
 * fresh instance shows the login prompt and the fixed intro.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.MineHelpBadgeBean

/**
 * Numeric fields default to 0, text fields to empty strings and helpBadge to null.
 */
data class MineUiState(
    val loggedIn: Boolean = false,
    val displayNickname: String = "去登录～",
    val displayIntro: String =
        "几个极度热爱运动的小伙伴们，意图将运动的快乐传递更多寻找更多志同道合的人一起为生活涂上新的颜色。",
    val avatarUrl: String = "",
    val inviteCode: String = "",
    val uid: Int = 0,
    val memberNo: String = "",
    val gender: Int = 0,
    val rescuerTeamId: Int = 0,
    val authReal: Int = 0,
    val authLeader: Int = 0,
    val rescuer: Int = 0,
    val memberIdentity: Boolean = false,
    val memberExpired: Boolean = false,
    val memberRegTime: String = "",
    val memberLogoUrl: String = "",
    val memberContinuousYears: Int = 0,
    val memberGrowthValue: Int = 0,
    val memberGrowthTotal: Int = 0,
    val memberProgress: Int = 0,
    val helpBadge: MineHelpBadgeBean? = null,
    val verificationVisible: Boolean = false,
    val bannerItems: List<cn.solmeza.tanxian.app.data.model.MineBannerItemBean> = emptyList(),
)
