/*
 * Formats positive Unix timestamps, in seconds or milliseconds, as local date-time text; zero or
 * negative input yields an empty string.
 */
package cn.solmeza.tanxian.app.ui.adapter

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private val listTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

/**
 * 秒或毫秒时间戳 → yyyy-MM-dd HH:mm:ss
 */
fun formatTimestamp(timestamp: Long): String {
    if (timestamp <= 0) return ""
    // Values below 10,000,000,000 are taken as seconds, so 1,700,000,000 becomes 1,700,000,000,000
    // ms, while a 13-digit value passes through unchanged.
    val ms = if (timestamp < 10_000_000_000L) {
        timestamp * 1000L
    } else {
        timestamp
    }
    // SimpleDateFormat is not thread-safe, so the shared instance is locked while formatting.
    synchronized(listTimeFormat) {
        return listTimeFormat.format(Date(ms))
    }
}
