/*
 * Splash outcomes: ready to continue, or an available update carrying its version info.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.VersionInfoBean

sealed interface SplashStartupEvent {
    data object Ready : SplashStartupEvent

    data class VersionUpdate(val versionInfo: VersionInfoBean) : SplashStartupEvent
}
