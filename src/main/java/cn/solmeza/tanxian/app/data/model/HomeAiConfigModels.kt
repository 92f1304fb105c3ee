/*
 * Holds constants and trims a string, yielding null for null input, a false condition or blank
 * text.
 */
package cn.solmeza.tanxian.app.data.model

internal const val HOME_AI_CONFIG_PLATFORM_ANDROID = 1

private const val HOME_AI_CONFIG_VISIBLE = 1

internal fun trimToNonBlank(value: String?, condition: Boolean): String? {
    val trimmed = value?.trim() ?: return null
    if (!condition || trimmed.isBlank()) return null
    return trimmed
}
