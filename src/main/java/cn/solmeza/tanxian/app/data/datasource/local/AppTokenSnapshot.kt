package cn.solmeza.tanxian.app.data.datasource.local

/**
 * 应用 Token 数据类（存储客户端标识、Token 值和过期时间）
 * 用于统一管理应用的登录凭证
 *
 * @property appId 客户端标识（用于区分不同客户端）
 * @property token Token 值
 * @property expireAtSeconds Token 过期时间戳（单位：秒）
 */
data class AppTokenSnapshot(
    val appId: String,           // 客户端标识
    val token: String,           // Token 值
    val expireAtSeconds: Long    // Token 过期时间戳（秒）
) {
    /**
     * 将 Token 转换为 Authorization 请求头格式
     * 
     * @return 格式化后的 Authorization 头（格式：appId token）
     */
    fun toAuthHeader(): String = "$appId $token"
}
