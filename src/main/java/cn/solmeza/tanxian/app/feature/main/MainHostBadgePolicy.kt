/*
 * Reads the message badge count from a string cache map, and returns zero unless the query is
 * enabled and both window values parse.
 */
package cn.solmeza.tanxian.app.feature.main

/**
 * 主壳消息角标配置缓存的读写策略。
 */
internal object MainHostBadgePolicy {

    /**
     * 从缓存中提取消息角标对应的未读数量。
     *
     * - `messageBadgeRequestTime`：是否启用未读查询；
     * - `messageCheckSinceTime/messageCheckInterval`：轮询时间窗配置；
     * - `messageCheckUnReadCount`：未读数量。
     */
    fun resolveBadgeNum(
        cacheData: Map<String, String?>
    ): Int {
        // A null, empty or blank request-time entry disables the badge entirely.
        if (!cacheData[AppSettingKeys.messageBadgeRequestTime].isNullOrBlank()) {
            val timeSeconds = cacheData[AppSettingKeys.messageCheckSinceTime]?.toIntOrNull()
            val intervalSeconds = cacheData[AppSettingKeys.messageCheckInterval]?.toIntOrNull()
            // Both window values must parse as Int, or the count is 0, though their values are
            // otherwise unused.
            if (timeSeconds != null && intervalSeconds != null) {
                // Negative or non-numeric counts become 0, so "-3" gives 0 and "5" gives 5.
                return cacheData[AppSettingKeys.messageCheckUnReadCount]?.toIntOrNull()
                    ?.coerceAtLeast(0)
                    ?: 0
            }
        }
        return 0
    }
}
