package cn.solmeza.tanxian.app.feature.discover

import java.net.URLEncoder

/**
 * Puts the session's authorization into a shop or banner URL: in place of the APP_LOGIN_TOKEN
 * placeholder, or after a trailing empty login_token parameter.
 */
object DiscoverShoppingUrlResolver {
    private const val TOKEN_PLACEHOLDER = "APP_LOGIN_TOKEN"
    private const val LOGIN_TOKEN_PARAM = "login_token="

    fun resolve(url: String, authorizationHeader: String): String {
        val token = URLEncoder.encode(authorizationHeader, "UTF-8")
        return when {
            url.contains(TOKEN_PLACEHOLDER) -> url.replace(TOKEN_PLACEHOLDER, token)
            url.endsWith(LOGIN_TOKEN_PARAM) -> url + token
            else -> url
        }
    }
}
