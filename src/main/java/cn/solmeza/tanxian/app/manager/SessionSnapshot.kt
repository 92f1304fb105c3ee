/*
 * Immutable login state (flag, tokens and profile), where copyWithProfile changes only the
 * profile.
 */
package cn.solmeza.tanxian.app.manager

data class SessionSnapshot(
    val isLoggedIn: Boolean,
    val authTokens: AuthTokens,
    val profile: UserSessionProfile
) {
    fun copyWithProfile(profile: UserSessionProfile): SessionSnapshot = copy(profile = profile)
}
