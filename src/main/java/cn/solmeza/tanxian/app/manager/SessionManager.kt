/*
 * Holds the user's tokens and profile as one SessionSnapshot, loaded from two preference stores at
 * construction and written back to them through saveSnapshot. saveSnapshot swaps the in-memory
 * snapshot, persists the auth and profile fields, then publishes to the session StateFlow that
 * loginStateFlow derives from. clearSession and expireSession write an empty snapshot, wipe both
 * stores and may publish a SessionInvalidationEvent. SessionInvalidationCoordinator consumes that
 * event and clears it through clearInvalidationEvent.
 */
package cn.solmeza.tanxian.app.manager

import cn.solmeza.tanxian.app.data.datasource.local.UserSessionLocalDataSource
import cn.solmeza.tanxian.app.data.model.LoginSessionBean
import cn.solmeza.tanxian.app.data.model.MineUserInfoBean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@Singleton
class SessionManager @Inject constructor(
    private val localDataSource: UserSessionLocalDataSource,
) {
    /**
     * Volatile so readers on any thread see the latest snapshot. It must be initialized before
     * _session, which seeds its flow from it.
     */
    @Volatile
    var sessionSnapshot: SessionSnapshot = readSnapshot()
        private set

    private val _session = MutableStateFlow(sessionSnapshot)
    val session: StateFlow<SessionSnapshot> = _session.asStateFlow()

    private val _sessionInvalidation = MutableStateFlow<SessionInvalidationEvent?>(null)
    val sessionInvalidation: StateFlow<SessionInvalidationEvent?> = _sessionInvalidation.asStateFlow()

    /**
     * Requires both the flag and a non-blank login token, so a snapshot marked logged in but
     * holding no token counts as logged out.
     */
    val isLoggedIn: Boolean
        get() = sessionSnapshot.isLoggedIn && sessionSnapshot.authTokens.loginToken.isNullOrBlank().not()

    /**
     * The same login test as isLoggedIn, for each published session; repeats are dropped.
     */
    val loginStateFlow: Flow<Boolean>
        get() = session
            .map { it.isLoggedIn && it.authTokens.loginToken.isNullOrBlank().not() }
            .distinctUntilChanged()

    /**
     * Builds the Authorization value from the trimmed token. For example, " abc " becomes
     * "ChinaCAA abc", while "chinacaa abc" is returned unchanged because the prefix check ignores
     * case. A blank or missing token gives null.
     */
    val authorizationHeader: String?
        get() {
            val loginToken = sessionSnapshot.authTokens.loginToken?.trim().orEmpty()
            if (loginToken.isBlank()) return null
            return if (loginToken.startsWith(LOGIN_AUTH_HEADER_PREFIX, ignoreCase = true)) {
                loginToken
            } else {
                "$LOGIN_AUTH_HEADER_PREFIX$loginToken"
            }
        }

    val loginToken: String?
        get() = sessionSnapshot.authTokens.loginToken

    /**
     * Merges the login response and optional user info into a new logged-in snapshot. A non-null
     * user info field goes through LoginSessionSnapshotMapper.fallbackIfBlank together with the
     * login value, and a null one takes the login value or an empty string. userId and
     * rescuerTeamId use user info only when it is greater than zero; otherwise they use
     * loginData.uid and the previous snapshot's team id.
     */
    fun updateFromLogin(loginData: LoginSessionBean, userInfo: MineUserInfoBean?) {
        // A blank login token is stored as null, which isLoggedIn then treats as logged out.
        val authTokens = sessionSnapshot.authTokens.withLoginToken(
            loginToken = loginData.loginToken.orEmpty().ifBlank { null },
            loginExpire = loginData.loginExpire,
        )
        val nextProfile = UserSessionProfile(
            userId = userInfo?.uid?.takeIf { it > 0 } ?: loginData.uid,
            memberCate = loginData.memberCate,
            memberNo = userInfo?.memberNo?.let { LoginSessionSnapshotMapper.fallbackIfBlank(it, loginData.memberNo) }
                ?: loginData.memberNo.orEmpty(),
            realName = userInfo?.realName?.let { LoginSessionSnapshotMapper.fallbackIfBlank(it, loginData.realName) }
                ?: loginData.realName.orEmpty(),
            nickname = userInfo?.nickname?.let { LoginSessionSnapshotMapper.fallbackIfBlank(it, loginData.nickname) }
                ?: loginData.nickname.orEmpty(),
            avatar = userInfo?.avatar?.let { LoginSessionSnapshotMapper.fallbackIfBlank(it, loginData.avatar) }
                ?: loginData.avatar.orEmpty(),
            phone = userInfo?.phone?.let { LoginSessionSnapshotMapper.fallbackIfBlank(it, loginData.phone) }
                ?: loginData.phone.orEmpty(),
            momentId = loginData.momentId.orEmpty(),
            ryToken = loginData.ryToken.orEmpty(),
            inviteCode = loginData.inviteCode.orEmpty(),
            rescuer = loginData.rescuer,
            rescuerTeamId = userInfo?.rescuerTid?.takeIf { it > 0 } ?: sessionSnapshot.profile.rescuerTeamId,
            authReal = userInfo?.authReal ?: loginData.authReal,
            authLeader = userInfo?.authLeader ?: loginData.authLeader,
        )
        saveSnapshot(
            SessionSnapshot(
                isLoggedIn = true,
                authTokens = authTokens,
                profile = nextProfile,
            ),
        )
    }

    /**
     * Goes through saveSnapshot, so the change is persisted and published just as a login is.
     */
    fun updateProfile(profile: UserSessionProfile) {
        saveSnapshot(sessionSnapshot.copyWithProfile(profile))
    }

    /**
     * Called by the coordinator once it has handled or skipped an event, so the same event is not
     * acted on twice.
     */
    fun clearInvalidationEvent() {
        _sessionInvalidation.value = null
    }

    fun getAuthLeader(): Int = sessionSnapshot.profile.authLeader

    fun currentUserId(): Int = sessionSnapshot.profile.userId

    /**
     * Emits an event only if a session existed. A second call after the first has cleared
     * everything finds isLoggedIn false and no token, so repeated expiry reports lead to one
     * navigation to login.
     */
    fun expireSession() {
        clearSession(
            reason = SessionInvalidationReason.AUTH_EXPIRED,
            emitEvent = sessionSnapshot.isLoggedIn || sessionSnapshot.authTokens.loginToken.isNullOrBlank().not(),
        )
    }

    /**
     * Only the field assignment is locked; the store writes and the flow update happen outside the
     * lock. The flow is set last, so collectors of session see a snapshot that has already been
     * written to the stores.
     */
    fun saveSnapshot(snapshot: SessionSnapshot) {
        synchronized(this) {
            sessionSnapshot = snapshot
        }
        localDataSource.authStore.edit {
            putBoolean(snapshot.isLoggedIn)
            putString("login_token", snapshot.authTokens.loginToken)
            putString("refresh_token", snapshot.authTokens.refreshToken)
            putLong("login_expire", snapshot.authTokens.loginExpire)
            putLong("refresh_expire", snapshot.authTokens.refreshExpire)
        }
        localDataSource.profileStore.edit {
            putInt(snapshot.profile.userId, "user_id")
            putInt(snapshot.profile.memberCate, "member_cate")
            putString("member_no", snapshot.profile.memberNo)
            putString("real_name", snapshot.profile.realName)
            putString("nickname", snapshot.profile.nickname)
            putString("avatar", snapshot.profile.avatar)
            putString("phone", snapshot.profile.phone)
            putString("moment_id", snapshot.profile.momentId)
            putString("ry_token", snapshot.profile.ryToken)
            putString("invite_code", snapshot.profile.inviteCode)
            putInt(snapshot.profile.rescuer, "rescuer")
            putInt(snapshot.profile.rescuerTeamId, "rescuer_team_id")
            putInt(snapshot.profile.authReal, "auth_real")
            putInt(snapshot.profile.authLeader, "auth_leader")
        }
        _session.value = snapshot
    }

    // Restores the session persisted in the auth and profile preference stores.
    private fun readSnapshot(): SessionSnapshot {
        val authStore = localDataSource.authStore
        val profileStore = localDataSource.profileStore
        // Missing strings become empty, tokens become null and a missing login flag becomes false,
        // so empty stores produce a logged-out snapshot with an empty profile.
        return SessionSnapshot(
            isLoggedIn = authStore.getBoolean("logged_in", false),
            authTokens = AuthTokens(
                authStore.getString("login_token", null),
                authStore.getString("refresh_token", null),
                authStore.getLong("login_expire"),
                authStore.getLong("refresh_expire"),
            ),
            profile = UserSessionProfile(
                userId = profileStore.getInt("user_id"),
                memberCate = profileStore.getInt("member_cate"),
                memberNo = profileStore.getString("member_no", "") ?: "",
                realName = profileStore.getString("real_name", "") ?: "",
                nickname = profileStore.getString("nickname", "") ?: "",
                avatar = profileStore.getString("avatar", "") ?: "",
                phone = profileStore.getString("phone", "") ?: "",
                momentId = profileStore.getString("moment_id", "") ?: "",
                ryToken = profileStore.getString("ry_token", "") ?: "",
                inviteCode = profileStore.getString("invite_code", "") ?: "",
                rescuer = profileStore.getInt("rescuer"),
                rescuerTeamId = profileStore.getInt("rescuer_team_id"),
                authReal = profileStore.getInt("auth_real"),
                authLeader = profileStore.getInt("auth_leader"),
            ),
        )
    }

    /**
     * Saves an all-empty logged-out snapshot, so memory and the session flow show the logout, then
     * clears both stores. The invalidation event is set only after the logout is visible, and only
     * when emitEvent is true.
     */
    fun clearSession(
        reason: SessionInvalidationReason,
        emitEvent: Boolean,
    ) {
        saveSnapshot(
            SessionSnapshot(
                isLoggedIn = false,
                authTokens = AuthTokens(null, null, 0L, 0L),
                profile = UserSessionProfile(0, 0, "", "", "", "", "", "", "", "", 0, 0, 0, 0),
            ),
        )
        localDataSource.authStore.clear()
        localDataSource.profileStore.clear()
        if (emitEvent) {
            _sessionInvalidation.value = SessionInvalidationEvent(reason = reason)
        }
    }

    companion object {
        /**
         * The header prefix is the scheme followed by a space, which authorizationHeader checks
         * for and prepends.
         */
        private const val LOGIN_AUTH_SCHEME = "ChinaCAA"
        private const val LOGIN_AUTH_HEADER_PREFIX = "$LOGIN_AUTH_SCHEME "
    }
}
