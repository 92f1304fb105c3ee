/*
 * Turns a date part or a number into display text. A date part comes from explicit text or else
 * from a dash-separated date string, and a number is clamped at zero and printed without exponent
 * or trailing zeros.
 */
package cn.solmeza.tanxian.app.feature.mine

import java.math.BigDecimal
import java.math.BigInteger

internal object MineExplorationArchiveTimeline {
    fun formatDatePart(
        index: Int,
        pad: Boolean,
        displayText: String,
        secondary: String,
    ): String {
        val dateValue = secondary
            .split('-')
            .getOrNull(index)
            .orEmpty()

        // Non-blank displayText wins over the date field. For example, secondary "2023-7-5" with
        // index 1 gives 7, which pads to "07".
        val resolvedValue = displayText.trim()
            .ifBlank { dateValue }
            .toIntOrNull()
            ?: return "--"

        // Zero, negatives and non-numbers all show as "--".
        if (resolvedValue <= 0) {
            return "--"
        }

        val text = resolvedValue.toString()
        return if (pad) {
            text.padStart(length = 2, padChar = '0')
        } else {
            text
        }
    }

    fun formatPlainNumber(value: Double): String {
        val decimal = BigDecimal.valueOf(value.coerceAtLeast(0.0))
        // Zero is rebuilt with scale 0 so it always prints as "0"
        val normalized = if (decimal.signum() == 0) {
            BigDecimal(BigInteger.ZERO, 0)
        } else {
            decimal.stripTrailingZeros()
        }
        return normalized.toPlainString()
    }
}
