/*
 * Holds the stored phone number and its masked form for display.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

data class PhoneBindUiState(
    val currentPhone: String,
    val displayPhone: String,
)
