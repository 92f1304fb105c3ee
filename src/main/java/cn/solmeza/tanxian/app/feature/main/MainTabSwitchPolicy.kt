/*
 * Maps a target bottom tab plus login and real-name state to a MainTabSwitchDecision variant that
 * the caller acts on.
 */
package cn.solmeza.tanxian.app.feature.main

/**
 * 首页底部页签切换拦截策略。
 */
internal object MainTabSwitchPolicy {

    /**
     * 根据目标页签和登录/认证状态，解析页签切换的最终结果。
     */
    fun resolve(
        destination: MainTabDestination,
        hasUserToken: Boolean,
        hasUserUid: Boolean,
        authenticated: Boolean
    ): MainTabSwitchDecision {
        // 仅当 token/uid 都齐全，才认为当前是完整登录态；否则按未登录处理。
        val isLoggedIn = hasUserToken && hasUserUid

        // The when is an expression, so any new destination needs a branch here.
        return when (destination) {
            // 地图页始终允许直接进入，不依赖登录态或认证态。
            MainTabDestination.HOME -> MainTabSwitchDecision.SwitchTab(destination)
            // DISCOVER switches without checking login or authentication.
            MainTabDestination.DISCOVER -> MainTabSwitchDecision.SwitchTab(destination)
            // “我的”页允许未登录访问。
            MainTabDestination.MINE -> MainTabSwitchDecision.SwitchTab(destination)
            // Only login matters for MESSAGE, and authenticated is ignored.
            MainTabDestination.MESSAGE -> when {
                !isLoggedIn -> MainTabSwitchDecision.RequireLogin
                else -> MainTabSwitchDecision.SwitchTab(destination)
            }
            // 救援入口需登录并完成实名认证，随后改为打开 SOS 页面。
            MainTabDestination.RESCUE -> when {
                // Login is checked first, so a logged-out, unauthenticated user gets RequireLogin,
                // not RequireRealNameAuth.
                !isLoggedIn -> MainTabSwitchDecision.RequireLogin
                !authenticated -> MainTabSwitchDecision.RequireRealNameAuth
                else -> MainTabSwitchDecision.OpenSosRescue
            }
        }
    }
}
