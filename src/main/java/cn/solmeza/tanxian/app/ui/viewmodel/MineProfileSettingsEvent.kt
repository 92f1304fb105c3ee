/*
 * One-off profile settings events: gender privacy updated or restored to a value, and edit saved.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

sealed interface MineProfileSettingsEvent {
    data class GenderPrivacyUpdated(val isPrivacy: Boolean) : MineProfileSettingsEvent

    data class GenderPrivacyRestored(val isPrivacy: Boolean) : MineProfileSettingsEvent

    data object EditSaved : MineProfileSettingsEvent
}
