/*
 * Holds the phone-rebinding screen's displayed values as one immutable snapshot.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

data class ChangeBindPhoneUiState(
    val currentPhone: String,
    val nickname: String,
    val avatar: String,
    val errorMessage: String
)
