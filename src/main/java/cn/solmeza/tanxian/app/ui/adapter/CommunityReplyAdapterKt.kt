/*
 * Formats reply timestamps given in Unix seconds as year.month.day in the default locale and time
 * zone; zero or negative gives an empty string.
 */
@file:JvmName("CommunityReplyAdapterKt")

package cn.solmeza.tanxian.app.ui.adapter

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private val replyDateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())

fun formatTime(seconds: Long): String {
    if (seconds <= 0L) return ""
    return replyDateFormat.format(Date(seconds * 1000));
}
