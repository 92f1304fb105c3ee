/*
 * Preference keys that MainActivity fills from the home_data unread reply and reads back to
 * compute the message badge.
 */
package cn.solmeza.tanxian.app.feature.main

/**
 * 主壳消息角标配置缓存的键。
 */
internal object AppSettingKeys {
    const val messageBadgeRequestTime = "messageBadgeRequestTime"
    const val messageCheckSinceTime = "messageCheckSinceTime"
    const val messageCheckInterval = "messageCheckInterval"
    const val messageCheckUnReadCount = "messageCheckUnReadCount"
}
