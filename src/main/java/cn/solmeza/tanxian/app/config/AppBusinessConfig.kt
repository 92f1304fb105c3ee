package cn.solmeza.tanxian.app.config

object AppBusinessConfig {
    // ========== 服务域名配置 ==========
    private const val API_HOST = "app.backend.example"
    /** The built-in base URL unless the system property tanxian.api.baseUrl names another one. */
    val DEFAULT_BASE_URL: String = System.getProperty("tanxian.api.baseUrl", "https://$API_HOST/")

    // ========== 消息推送（Getui） ==========
    object Getui

    // ========== 微信 ==========
    object WeChat

    // ========== OSS ==========
    object Oss

    // ========== WebView 外链 ==========
    object WebPath

    // ========== Bugly ==========
    object Bugly

    // ========== 华为 ==========
    object Huawei

    /**
     * 以内置服务基址拼接接口地址；路径为空时直接返回基址。
     */
    fun buildApiUrl(path: String): String {
        val base = DEFAULT_BASE_URL.trimEnd('/')
        val normalizedPath = path.trim('/')
        return if (normalizedPath.isBlank()) base else "$base/$normalizedPath"
    }
}
