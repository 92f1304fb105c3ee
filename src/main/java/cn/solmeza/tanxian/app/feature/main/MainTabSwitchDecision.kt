package cn.solmeza.tanxian.app.feature.main

/**
 * 首页切换底部页签时的统一决策结果。
 */
internal sealed interface MainTabSwitchDecision {

    /**
     * 当前目标页可直接切换。
     */
    data class SwitchTab(val destination: MainTabDestination) : MainTabSwitchDecision

    /**
     * 当前目标页需要先登录。
     */
    data object RequireLogin : MainTabSwitchDecision

    /**
     * 当前目标页需要先完成实名认证。
     */
    data object RequireRealNameAuth : MainTabSwitchDecision

    /**
     * 当前行为应改为打开 SOS 页面。
     */
    data object OpenSosRescue : MainTabSwitchDecision
}
