/*
 * Keeps the state of the user's own profile page in step with the stored login session and fills
 * it with data fetched from the server. A collector started in init turns each session emission
 * into a new MineUiState, then starts the banner load and, when logged in, the user info load,
 * whose success chains a user center load for the member fields. Each load records the login token
 * it ran for, skips repeat loads for that token, and drops its result if the session's login token
 * has changed before the response arrives. loadFromSession forces fresh loads, and
 * openMineRescuerEntry fetches where the rescuer entry should lead and emits that as an event.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.model.HomeRescuerEntryDecision
import cn.solmeza.tanxian.app.data.model.HomeRescuerEntryDestination
import cn.solmeza.tanxian.app.data.repository.MineRepository
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.event.SingleEventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlin.math.roundToInt

/**
 * The repository supplies the remote calls, while sessionManager is both the source the page
 * follows and the place where loaded profile details are written back.
 */
@HiltViewModel
class MineViewModel @Inject constructor(
    private val repository: MineRepository,
    private val sessionManager: SessionManager,
) : BaseViewModel() {

    /**
     * All writes go through update so that the session collector and the load coroutines, which
     * touch different fields, each merge into the latest state.
     */
    private val mutableUiState = MutableStateFlow(MineUiState())
    val uiState: StateFlow<MineUiState> = mutableUiState.asStateFlow()
    /**
     * Rescuer entry results leave as events rather than as state fields, so a navigation request
     * is not kept in uiState.
     */
    private val eventChannel = SingleEventChannel<MineRescuerEntryEvent>()
    val pageEvents: Flow<MineRescuerEntryEvent> = eventChannel.flow

    /**
     * One job per load, so a new request can cancel or skip the previous one; rescuerJob also
     * stops repeated taps from starting parallel lookups.
     */
    private var bannerJob: Job? = null
    private var rescuerJob: Job? = null
    private var userInfoJob: Job? = null
    private var userCenterJob: Job? = null
    /**
     * Each token holds the login token its load was started for, and null means the next call must
     * load again. For example, once banners load for token "A", another emission with "A" skips
     * the banner request.
     */
    private var bannerSessionToken: String? = null
    private var userInfoSessionToken: String? = null
    private var userCenterSessionToken: String? = null

    init {
        // The loads are launched on viewModelScope, not inside this block, so collectLatest
        // cancelling a block for a newer session does not cancel requests already started.
        viewModelScope.launch {
            sessionManager.session.collectLatest { session ->
                val loggedIn = sessionManager.isLoggedIn
                // A missing token becomes an empty string, which matches the loginToken ?: ""
                // normalisation used by the stale-response checks.
                val sessionToken = session.authTokens.loginToken.orEmpty()
                val bearerToken = sessionManager.authorizationHeader.orEmpty()
                val profile = session.profile
                mutableUiState.update { state ->
                    // Details loaded from the server are kept only while the same user is shown
                    val sameUser = profile.userId > 0 && state.uid == profile.userId
                    val keepUserInfo = loggedIn && sameUser
                    // Member details survive only for the same logged-in user who was already
                    // marked as a member.
                    val keepMemberInfo = keepUserInfo && state.memberIdentity
                    state.copy(
                        loggedIn = loggedIn,
                        displayNickname = if (keepUserInfo) state.displayNickname else when {
                            // Without a kept server value, a non-blank profile nickname is used,
                            // and otherwise a fixed fallback text.
                            loggedIn && profile.nickname.isNotBlank() -> profile.nickname
                            else -> "\u53bb\u767b\u5f55\uff5e"
                        },
                        displayIntro = if (keepUserInfo) {
                            // Logged in but not yet loaded shows one fixed text, and logged out
                            // shows DEFAULT_INTRO.
                            state.displayIntro
                        } else if (loggedIn) {
                            "\u4e2a\u4eba\u4ecb\u7ecd\u7a7a\u7a7a\u5982\u4e5f~~~"
                        } else {
                            DEFAULT_INTRO
                        },
                        avatarUrl = profile.avatar,
                        inviteCode = profile.inviteCode,
                        uid = profile.userId,
                        memberNo = profile.memberNo,
                        gender = if (sameUser && state.gender != 0) state.gender else 0,
                        rescuerTeamId = if (sameUser) {
                            // For the same user, a positive profile team id wins, and otherwise
                            // the loaded one stays. For example, profile 0 with state 15 keeps 15.
                            profile.rescuerTeamId.takeIf { it > 0 } ?: state.rescuerTeamId
                        } else {
                            // A different user takes the profile value as is, even 0, so a team id
                            // never carries over between users.
                            profile.rescuerTeamId
                        },
                        authReal = profile.authReal,
                        authLeader = profile.authLeader,
                        rescuer = profile.rescuer,
                        memberIdentity = keepMemberInfo,
                        memberExpired = keepMemberInfo && state.memberExpired,
                        memberRegTime = if (keepUserInfo) state.memberRegTime else "",
                        memberLogoUrl = if (keepMemberInfo) state.memberLogoUrl else "",
                        memberContinuousYears = if (keepMemberInfo) state.memberContinuousYears else 0,
                        memberGrowthValue = if (keepMemberInfo) state.memberGrowthValue else 0,
                        memberGrowthTotal = if (keepMemberInfo) state.memberGrowthTotal else 0,
                        memberProgress = if (keepMemberInfo) state.memberProgress else 0,
                        helpBadge = state.helpBadge?.takeIf { it.have == 1 },
                        verificationVisible = loggedIn && state.verificationVisible,
                    )
                }
                // Banners load whether or not the user is logged in, with an empty token when
                // logged out.
                loadMineBannerIfNeeded(sessionToken = sessionToken, bearerToken = bearerToken, forceRefresh = false)
                if (loggedIn && sessionToken.isNotBlank()) {
                    loadMineUserInfoIfNeeded(sessionToken = sessionToken, bearerToken = bearerToken, forceRefresh = false)
                } else {
                    // Cancelling the loads and clearing their tokens makes the next login with any
                    // token start both loads from scratch.
                    userInfoJob?.cancel()
                    userCenterJob?.cancel()
                    userInfoSessionToken = null
                    userCenterSessionToken = null
                    // Runs after the mapping above, so logged-out state never keeps member fields,
                    // the help badge or the verification flag.
                    mutableUiState.update {
                        it.copy(
                            memberIdentity = false,
                            memberExpired = false,
                            memberRegTime = "",
                            memberLogoUrl = "",
                            memberContinuousYears = 0,
                            memberGrowthValue = 0,
                            memberGrowthTotal = 0,
                            memberProgress = 0,
                            helpBadge = null,
                            verificationVisible = false,
                        )
                    }
                }
            }
        }
    }

    /**
     * The uiState property already compiles to a JVM getter named getUiState, so this function
     * needs another JVM name to avoid a signature clash.
     */
    @JvmName("currentUiState")
    fun getUiState(): MineUiState = mutableUiState.value

    /**
     * A visited help badge is hidden until the next user info load reports one again.
     */
    fun visitHelpBadge() {
        mutableUiState.update { it.copy(helpBadge = null) }
    }

    private fun loadMineBannerIfNeeded(sessionToken: String, bearerToken: String, forceRefresh: Boolean) {
        // Unless forced, a load is skipped only when it already ran for this token and left a
        // non-empty list, so a null or empty list makes the next call try again.
        if (!forceRefresh && bannerSessionToken == sessionToken && !mutableUiState.value.bannerItems.isNullOrEmpty()) return
        // A request already running for the same token is reused even when forced.
        if (bannerJob?.isActive == true && bannerSessionToken == sessionToken) return
        // A request for an older token is cancelled so it cannot compete with the new one.
        if (bannerSessionToken != sessionToken) bannerJob?.cancel()
        bannerSessionToken = sessionToken
        bannerJob = viewModelScope.launch {
            when (val result = repository.remoteDataSource.getMineBanner(bearerToken)) {
                is NetworkResult.Success -> {
                    // A response for a session that has since changed is dropped.
                    if ((sessionManager.loginToken ?: "") != sessionToken) return@launch
                    // Only items whose status and region both equal 1 are kept, ordered ascending
                    // by sort.
                    val banners = result.data
                        .orEmpty()
                        .filter { it.status == 1 && it.region == 1 }
                        .sortedBy { it.sort }
                    mutableUiState.update { it.copy(bannerItems = banners) }
                }

                is NetworkResult.Failure -> {
                    if ((sessionManager.loginToken ?: "") != sessionToken) return@launch
                    // Clearing the token makes the next call request banners again.
                    bannerSessionToken = null
                    // Banners already shown stay after a failure, and null becomes an empty list.
                    if (mutableUiState.value.bannerItems.isNullOrEmpty()) {
                        mutableUiState.update { it.copy(bannerItems = emptyList()) }
                    }
                }
            }
        }
    }

    private fun loadMineUserInfoIfNeeded(sessionToken: String, bearerToken: String, forceRefresh: Boolean) {
        // Unlike banners, a token match alone skips the load, whatever the state holds.
        if (!forceRefresh && userInfoSessionToken == sessionToken) return
        if (userInfoJob?.isActive == true && userInfoSessionToken == sessionToken) return
        if (userInfoSessionToken != sessionToken) userInfoJob?.cancel()
        userInfoSessionToken = sessionToken
        userInfoJob = viewModelScope.launch {
            when (val result = repository.remoteDataSource.getMineUserInfo(bearerToken)) {
                is NetworkResult.Success -> {
                    if ((sessionManager.loginToken ?: "") != sessionToken) return@launch
                    // Null data clears the tokens so the next call retries, and the user center
                    // loads again after that retry resets the member fields.
                    val info = result.data ?: run {
                        userInfoSessionToken = null
                        userCenterSessionToken = null
                        return@launch
                    }
                    // Server values replace the session-derived ones, and the member fields are
                    // reset to zero until the chained user center load fills them in.
                    mutableUiState.update { state ->
                        state.copy(
                            displayNickname = info.nickname.ifBlank { "\u53bb\u767b\u5f55\uff5e" },
                            displayIntro = info.mark.ifBlank { "\u4e2a\u4eba\u4ecb\u7ecd\u7a7a\u7a7a\u5982\u4e5f~~~" },
                            avatarUrl = info.avatar.ifBlank { state.avatarUrl },
                            uid = info.uid.takeIf { it > 0 } ?: state.uid,
                            memberNo = info.memberNo,
                            gender = info.gender,
                            rescuerTeamId = info.rescuerTid,
                            authReal = info.authReal ?: state.authReal,
                            authLeader = info.authLeader ?: state.authLeader,
                            memberIdentity = false,
                            memberExpired = false,
                            memberRegTime = info.friendlyRegTime,
                            memberLogoUrl = "",
                            memberContinuousYears = 0,
                            memberGrowthValue = 0,
                            memberGrowthTotal = 0,
                            memberProgress = 0,
                            helpBadge = info.helpBadge?.takeIf { it.have == 1 },
                            verificationVisible = info.isCheck == 1,
                        )
                    }
                    // Loaded details go back into the stored profile; blank strings and
                    // non-positive ids keep the stored values, while memberNo is always
                    // overwritten.
                    val persistedProfile = sessionManager.sessionSnapshot.profile
                    sessionManager.updateProfile(
                        persistedProfile.copy(
                            userId = info.uid.takeIf { it > 0 } ?: persistedProfile.userId,
                            memberNo = info.memberNo,
                            realName = info.realName.ifBlank { persistedProfile.realName },
                            nickname = info.nickname.ifBlank { persistedProfile.nickname },
                            avatar = info.avatar.ifBlank { persistedProfile.avatar },
                            phone = info.phone.ifBlank { persistedProfile.phone },
                            rescuerTeamId = info.rescuerTid.takeIf { it > 0 } ?: persistedProfile.rescuerTeamId,
                            authReal = info.authReal ?: persistedProfile.authReal,
                            authLeader = info.authLeader ?: persistedProfile.authLeader,
                        )
                    )
                    // Member level details are loaded once the user info is in place
                    if (forceRefresh || userCenterSessionToken != sessionToken) {
                        // Here return@launch ends only the user info coroutine, because a user
                        // center load for this token is already running.
                        if (userCenterJob?.isActive == true && userCenterSessionToken == sessionToken) return@launch
                        if (userCenterSessionToken != sessionToken) userCenterJob?.cancel()
                        userCenterSessionToken = sessionToken
                        // This coroutine is a child of viewModelScope, not of userInfoJob, so
                        // cancelling the user info load does not stop it; userCenterJob tracks it
                        // on its own.
                        userCenterJob = viewModelScope.launch {
                            when (val centerResult = repository.remoteDataSource.getMineUserCenter()) {
                                is NetworkResult.Success -> {
                                    if ((sessionManager.loginToken ?: "") != sessionToken) return@launch
                                    val userCenter = centerResult.data
                                    val levelInfo = userCenter?.userLevel
                                    // Only realStatus 1 counts as a member, and an expiry flag
                                    // matters only for members.
                                    val authedMember = userCenter?.realStatus == 1
                                    val expired = authedMember && userCenter?.isExpire == 1
                                    // Growth numbers are shown only for a member that has not
                                    // expired, and negative values become 0.
                                    val totalValue = if (authedMember && !expired && levelInfo != null && levelInfo.gp >= 0) {
                                        levelInfo.gp
                                    } else {
                                        0
                                    }
                                    val growthValue = if (authedMember && !expired && levelInfo != null && levelInfo.userGp >= 0) {
                                        levelInfo.userGp
                                    } else {
                                        0
                                    }
                                    // Progress is the percentage of growth toward the total,
                                    // rounded and clamped. For example, 30 of 120 gives 25, and
                                    // 150 of 100 gives 150, clamped to 100.
                                    val progress = if (totalValue > 0 && !expired) {
                                        ((growthValue * 100f) / totalValue).roundToInt().coerceIn(0, 100)
                                    } else {
                                        0
                                    }
                                    // The level icon is kept for expired members too, unlike the
                                    // growth numbers.
                                    val logoUrl = if (authedMember) levelInfo?.icon.orEmpty() else ""
                                    val continuousYears = if (authedMember && !expired && levelInfo != null) {
                                        // A negative year count is shown as 0.
                                        levelInfo.continuousYears.takeIf { it >= 0 } ?: 0
                                    } else {
                                        0
                                    }
                                    mutableUiState.update { currentState ->
                                        currentState.copy(
                                            memberIdentity = authedMember,
                                            memberExpired = expired,
                                            memberLogoUrl = logoUrl,
                                            memberContinuousYears = continuousYears,
                                            memberGrowthValue = growthValue,
                                            memberGrowthTotal = totalValue,
                                            memberProgress = progress,
                                        )
                                    }
                                }

                                is NetworkResult.Failure -> {
                                    // The token is cleared only if the session is unchanged, so a
                                    // later call retries the user center for the current session.
                                    if ((sessionManager.loginToken ?: "") == sessionToken) {
                                        userCenterSessionToken = null
                                    }
                                }
                            }
                        }
                    }
                }

                is NetworkResult.Failure -> {
                    // The tokens are cleared only if the session is unchanged, so a retry targets
                    // the current session and loads the user center again after resetting the
                    // member fields.
                    if ((sessionManager.loginToken ?: "") == sessionToken) {
                        userInfoSessionToken = null
                        userCenterSessionToken = null
                    }
                }
            }
        }
    }

    fun openMineRescuerEntry() {
        // While a lookup is running, further calls are ignored.
        if (rescuerJob?.isActive == true) return
        rescuerJob = viewModelScope.launch {
            // hideLoading sits in finally, so the indicator is removed after success, after the
            // early return on failure and on cancellation.
            showLoading()
            try {
                // Success with no data still navigates, using audit status -1 and the review
                // status destination.
                val decision = when (val result = repository.fetchMineRescuerEntryDecision()) {
                    is NetworkResult.Success -> result.data
                        ?: HomeRescuerEntryDecision(auditStatus = -1, destination = HomeRescuerEntryDestination.REVIEW_STATUS)
                    is NetworkResult.Failure -> {
                        // The server message is shown when it is not blank, otherwise a fixed
                        // text; the return skips navigation.
                        sendEvent(result.message?.takeIf { it.isNotBlank() } ?: "\u6551\u63f4\u5458\u72b6\u6001\u52a0\u8f7d\u5931\u8d25")
                        return@launch
                    }
                }
                eventChannel.send(MineRescuerEntryEvent.Navigate(decision))
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * Forced reload: banners are requested again even if shown, unless a request for the same
     * token is still running, and the user info load runs again and chains a new user center load.
     */
    fun loadFromSession() {
        val sessionToken = sessionManager.loginToken.orEmpty()
        val bearerToken = sessionManager.authorizationHeader.orEmpty()
        loadMineBannerIfNeeded(sessionToken = sessionToken, bearerToken = bearerToken, forceRefresh = true)
        // A logged-out session loads only banners.
        if (sessionManager.isLoggedIn && sessionToken.isNotBlank()) {
            loadMineUserInfoIfNeeded(sessionToken = sessionToken, bearerToken = bearerToken, forceRefresh = true)
        }
    }

    private companion object {
        /**
         * Intro text shown when no user is logged in.
         */
        const val DEFAULT_INTRO = "\u51e0\u4e2a\u6781\u5ea6\u70ed\u7231\u8fd0\u52a8\u7684\u5c0f\u4f19\u4f34\u4eec\uff0c\u610f\u56fe\u5c06\u8fd0\u52a8\u7684\u5feb\u4e50\u4f20\u9012\u66f4\u591a\u5bfb\u627e\u66f4\u591a\u5fd7\u540c\u9053\u5408\u7684\u4eba\u4e00\u8d77\u4e3a\u751f\u6d3b\u6d82\u4e0a\u65b0\u7684\u989c\u8272\u3002"
    }
}
