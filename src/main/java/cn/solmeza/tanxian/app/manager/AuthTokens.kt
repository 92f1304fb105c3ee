/*
 * Holds login and refresh tokens with their expiry values. withLoginToken returns a copy with a
 * new login token and expiry while keeping the refresh pair.
 */
package cn.solmeza.tanxian.app.manager

data class AuthTokens(
    val loginToken: String?,
    val refreshToken: String?,
    val loginExpire: Long,
    val refreshExpire: Long,
) {
    fun withLoginToken(loginToken: String?, loginExpire: Long): AuthTokens =
        copy(loginToken = loginToken, loginExpire = loginExpire)
}
