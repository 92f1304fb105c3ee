/*
 * Immutable splash screen snapshot: countdown, skip visibility, cached background path, link.
 */
package cn.solmeza.tanxian.app.data.model

data class SplashUiState(
    val countdownSeconds: Int,
    val isSkipVisible: Boolean,
    val cachedLauncherBgPath: String,
    val imageLink: String
)
