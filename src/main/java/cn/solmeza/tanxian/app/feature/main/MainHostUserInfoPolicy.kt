package cn.solmeza.tanxian.app.feature.main

/**
 * 主壳用户资料相关的基础规则。
 */
internal object MainHostUserInfoPolicy {

    /**
     * 判断当前是否需要继续同步公共配置或用户资料。
     */
    fun shouldSyncConfig(
        currentLoginState: Boolean,
        storedChecksum: String?,
        expectedChecksum: String,
        fallbackLoggedIn: Boolean
    ): Boolean
        = if (currentLoginState) storedChecksum != expectedChecksum else fallbackLoggedIn
}
