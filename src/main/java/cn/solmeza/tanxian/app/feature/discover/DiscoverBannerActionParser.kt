package cn.solmeza.tanxian.app.feature.discover

import java.net.URLDecoder

/**
 * Reads the query parameters of a banner action such as "app:comm_info?id=12".
 */
object DiscoverBannerActionParser {
    /**
     * The decoded value of the first parameter named [name], or null when the action has none.
     */
    fun getParam(action: String, name: String): String? {
        val query = action.substringAfter('?', "")
        if (query.isEmpty()) return null
        return query.split('&').firstNotNullOfOrNull { pair ->
            val key = pair.substringBefore('=')
            if (key == name) {
                runCatching { URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8") }.getOrNull()
            } else {
                null
            }
        }
    }
}
