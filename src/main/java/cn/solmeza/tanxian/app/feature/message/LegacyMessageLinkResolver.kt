/*
 * Extracts query parameter values from link strings and URL-decodes them.
 */
package cn.solmeza.tanxian.app.feature.message

import java.net.URLDecoder

internal object LegacyMessageLinkResolver {
    private val idPattern = Regex("(?:[?&])id=([^&]+)")
    val urlPattern = Regex("(?:[?&])url=([^&]+)")

    /**
     * Takes the first id match, decodes it, and returns null when it is absent or blank; for
     * example, a?x=1&id=%20 gives null.
     */
    fun extractId(url: String): String? =
        idPattern.find(url)?.groupValues?.getOrNull(1)?.let(::decodeUrlComponent)?.takeIf { it.isNotBlank() }

    // Falls back to the raw value when decoding fails.
    fun decodeUrlComponent(raw: String): String =
        runCatching { URLDecoder.decode(raw, Charsets.UTF_8.name()) }.getOrDefault(raw)
}
