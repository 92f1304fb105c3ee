/*
 * Formats byte counts as short size labels, dividing by 1024 until the value is below 1024 or the
 * unit reaches GB.
 */
package cn.solmeza.tanxian.app.manager

import java.util.Locale

object AppUpdateProgressFormatter {
    private const val SIZE_BASE = 1024.0
    private val SIZE_UNITS = arrayOf("B", "KB", "MB", "GB")
    private const val MIN_PROGRESS = 0
    private const val MAX_PROGRESS = 100

    fun formatSize(value: Long): String {
        val safeValue = value.coerceAtLeast(0L)
        var result = safeValue.toDouble()
        var index = 0
        while (result >= SIZE_BASE && index < SIZE_UNITS.lastIndex) {
            result /= SIZE_BASE
            index++
        }
        // Bytes print as a whole number and larger units with one decimal in US format. For
        // example, 1023 gives 1023B, 1536 gives 1.5KB, and negative input gives 0B.
        return if (index == 0) {
            "${safeValue}${SIZE_UNITS[index]}"
        } else {
            "%.1f%s".format(Locale.US, result, SIZE_UNITS[index])
        }
    }
}
