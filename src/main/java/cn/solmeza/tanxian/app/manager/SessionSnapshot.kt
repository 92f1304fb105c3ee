package cn.solmeza.tanxian.app.manager

/**
 * Groups login flag, tokens and profile so they are read together.
 */
data class SessionSnapshot(
    val loggedIn: Boolean,
    val authTokens: AuthTokens,
    val profile: UserSessionProfile
)
