/*
 * Turns a server time value into display text. Numeric input is read as a seconds or milliseconds
 * timestamp, other text is tried against fixed patterns, and anything unparsed is returned
 * trimmed.
 */
package cn.solmeza.tanxian.app.data.model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 救援日期转换器。
 *
 * 兼容字符串时间、数字时间戳和异常值三类输入。
 */
internal object RescueDateFormatter {

    /**
     * The longest patterns come first because parse reads only a leading match, so a shorter
     * pattern tried earlier would drop the time part.
     */
    private val DATE_PATTERNS = listOf(
        "yyyy-MM-dd HH:mm:ss",
        "yyyy-MM-dd HH:mm",
        "yyyy-MM-dd",
        "yyyy/MM/dd HH:mm:ss",
        "yyyy/MM/dd HH:mm",
        "yyyy/MM/dd",
    )

    /**
     * 将接口返回的时间值转成页面展示文本。
     *
     * @param rawValue 原始时间值，可能是时间戳，也可能是格式化后的时间字符串。
     * @param pattern 指定的输出格式。
     * @return 解析成功后返回格式化文本；无法识别时保留去除首尾空白后的原文；空字符串或非正时间戳返回空串。
     */
    fun formatDate(rawValue: String, pattern: String): String {
        val normalized = rawValue.trim()
        if (normalized.isEmpty()) return ""

        val timestamp = normalized.toLongOrNull()
        if (timestamp != null) {
            if (timestamp <= 0L) return ""

            // 小于阈值的视为秒级时间戳
            val millis = if (timestamp < MILLIS_THRESHOLD) timestamp * 1000L else timestamp
            // A 10-digit value is below the threshold and gets multiplied by 1000, while a
            // 13-digit one is used as is.
            return SimpleDateFormat(pattern, Locale.CHINA).format(Date(millis))
        }

        val parsedDate = DATE_PATTERNS.firstNotNullOfOrNull { datePattern ->
            runCatching {
                SimpleDateFormat(datePattern, Locale.CHINA).parse(normalized)
            }.getOrNull()
        } ?: return normalized

        return SimpleDateFormat(pattern, Locale.CHINA).format(parsedDate)
    }

    private const val MILLIS_THRESHOLD = 1_000_000_000_000L
}
