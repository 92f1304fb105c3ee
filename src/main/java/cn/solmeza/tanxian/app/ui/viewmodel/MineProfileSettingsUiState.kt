/*
 * Holds the display-ready values for the profile settings screen, with phone numbers already
 * masked and labels already chosen.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

/**
 * The defaults are what the screen shows before any profile data is applied: "--" for the uid, the
 * undisclosed gender label and the not-verified label.
 */
data class MineProfileSettingsUiState(
    val uidText: String = "--",
    val memberNo: String = "",
    val avatarUrl: String = "",
    val nickname: String = "",
    val genderLabel: String = "保密",
    val gender: Int = 0,
    val showGenderRow: Boolean = false,
    val genderPrivacy: Boolean = false,
    val realName: String = "",
    val phone: String = "",
    val contactName: String = "",
    val contactPhone: String = "",
    val contactPhoneRaw: String = "",
    val mark: String = "",
    val recommendText: String = "",
    val spreadUid: Int = 0,
    val authCompleted: Boolean = false,
    val authStatusLabel: String = "去认证",
    val cardIdNew: String = "",
    val authRealTime: String = ""
)
