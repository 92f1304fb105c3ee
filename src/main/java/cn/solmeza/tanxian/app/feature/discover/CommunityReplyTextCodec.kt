/*
 * URL-decodes text as UTF-8 and returns blank input as is, as well as any input that fails to
 * decode.
 */
package cn.solmeza.tanxian.app.feature.discover

import java.net.URLDecoder

internal object CommunityReplyTextCodec {

    fun decodeUrlText(value: String): String {
        if (value.isBlank()) return value

        // For example, "a+b%21" gives "a b!", while "%zz" throws and is returned unchanged.
        return runCatching {
            URLDecoder.decode(value, Charsets.UTF_8.name())
        }.getOrDefault(value)
    }
}
