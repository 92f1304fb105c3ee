/*
 * Backs the profile settings screen. State starts from the session's cached profile, and
 * loadProfile then replaces it with the server's user info. Each edit validates its input and
 * shows loading. Avatar, nickname, mark and emergency-contact edits then resend the whole editable
 * field set through submitUserInfo, so any field that is not being changed is copied from
 * userInfo. Successful loads and edits flow through applyUserInfo, which updates userInfo, the UI
 * state flow and the session profile together. Text messages go through sendEvent, and structured
 * outcomes are sent on eventChannel.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.model.MineUserInfoBean
import cn.solmeza.tanxian.app.data.repository.MineRepository
import cn.solmeza.tanxian.app.data.repository.OssUploadOptions
import cn.solmeza.tanxian.app.data.repository.OssUploadRepository
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.event.SingleEventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

// Keeps the first three and the trailing digits, hiding the middle with "****".
fun maskPhone(raw: String?): String {
    // Examples: "13812345678" (11) gives "138****5678"; "123456789" (9) gives "123****89";
    // "1234567" (7) is returned unchanged; null or blank gives "".
    val value = raw.orEmpty()
    if (value.isBlank()) return ""
    if (value.length >= 11) {
        return "${value.substring(0, 3)}****${value.substring(value.length - 4)}"
    }
    if (value.length > 7) {
        return "${value.substring(0, 3)}****${value.substring(7)}"
    }
    return value
}

@HiltViewModel
class MineProfileSettingsViewModel @Inject constructor(
    private val repository: MineRepository,
    private val ossUploadRepository: OssUploadRepository,
    private val sessionManager: SessionManager,
) : BaseViewModel() {
    /**
     * Last known server copy of the user, and the source of every unchanged field in an edit.
     * Fields the session lacks (mark, contacts, mapInvisible, gender, spreadUid) keep the bean's
     * defaults until loadProfile succeeds. An edit made before then sends those defaults.
     */
    private var userInfo: MineUserInfoBean = MineUserInfoBean(
        uid = sessionManager.sessionSnapshot.profile.userId,
        memberNo = sessionManager.sessionSnapshot.profile.memberNo,
        nickname = sessionManager.sessionSnapshot.profile.nickname,
        realName = sessionManager.sessionSnapshot.profile.realName,
        phone = sessionManager.sessionSnapshot.profile.phone,
        avatar = sessionManager.sessionSnapshot.profile.avatar,
        authReal = sessionManager.sessionSnapshot.profile.authReal,
        authLeader = sessionManager.sessionSnapshot.profile.authLeader,
    )
    /**
     * Seeded from the session so the screen has content before the network call; a uid of 0 or
     * below shows "--".
     */
    private val _uiState = MutableStateFlow(
        MineProfileSettingsUiState(
            uidText = sessionManager.sessionSnapshot.profile.userId.takeIf { it > 0 }?.toString().orEmpty().ifBlank { "--" },
            memberNo = sessionManager.sessionSnapshot.profile.memberNo,
            avatarUrl = sessionManager.sessionSnapshot.profile.avatar,
            nickname = sessionManager.sessionSnapshot.profile.nickname,
            realName = sessionManager.sessionSnapshot.profile.realName,
            phone = maskPhone(sessionManager.sessionSnapshot.profile.phone),
        ),
    )
    /**
     * Stops overlapping loadProfile requests; only loadProfile reads or sets it.
     */
    private var loadingProfile = false

    val uiState: StateFlow<MineProfileSettingsUiState> = _uiState.asStateFlow()

    private val eventChannel = SingleEventChannel<MineProfileSettingsEvent>()

    val pageEvents = eventChannel.flow

    /**
     * Checks the token inline with the same expired-login message that requireToken uses, then
     * fetches and applies the remote user info.
     */
    fun loadProfile() {
        val token = sessionManager.authorizationHeader.orEmpty()
        if (token.isBlank()) {
            sendEvent("登录状态已失效，请重新登录")
            return
        }
        // The token check runs first, so a blank token still produces a message even while a load
        // is in flight.
        if (loadingProfile) return
        loadingProfile = true
        showLoading()
        viewModelScope.launch {
            when (val result = repository.remoteDataSource.getMineUserInfo(token)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    // A success with null data re-applies the current userInfo, which still
                    // refreshes the UI state and the session profile.
                    applyUserInfo(result.data ?: userInfo)
                }
                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message)
                }
            }
            // Cleared after both branches so a later call can reload.
            loadingProfile = false
        }
    }

    /**
     * Two steps: upload the image, then submit its URL with the other fields from userInfo.
     * Loading stays visible across both and is hidden either here on failure or by submitUserInfo.
     */
    fun saveAvatar(uri: Uri) {
        val token = requireToken() ?: return
        showLoading()
        viewModelScope.launch {
            when (val imageResult = ossUploadRepository.uploadImage(
                uri,
                OssUploadOptions(cacheDirName = "avatar_upload", tempFilePrefix = "avatar"),
            )) {
                is NetworkResult.Success -> {
                    val url = imageResult.data.orEmpty()
                    // A successful upload that returns no URL is treated as a failure and is never
                    // submitted.
                    if (url.isBlank()) {
                        hideLoading()
                        sendEvent("头像上传失败")
                        return@launch
                    }
                    submitUserInfo(
                        token = token,
                        url = url,
                        nickname = userInfo.nickname,
                        mark = userInfo.mark,
                        name = userInfo.contactName,
                        phone = userInfo.contactPhone,
                        mapInvisible = userInfo.mapInvisible,
                    )
                }

                is NetworkResult.Failure -> {
                    hideLoading()
                    // Falls back to the upload-failed message when the server message is blank.
                    sendEvent(imageResult.message.ifBlank { "头像上传失败" })
                }
            }
        }
    }

    fun saveNickname(nickname: String) {
        // Trimmed before validation and submit, so "  Tom " is sent as "Tom" and whitespace-only
        // input is rejected.
        val nextNickname = nickname.trim()
        // Input validation runs before the token check, so an empty nickname never triggers the
        // expired-login message.
        if (nextNickname.isBlank()) {
            sendEvent("请输入昵称")
            return
        }
        val token = requireToken() ?: return
        showLoading()
        viewModelScope.launch {
            submitUserInfo(
                token = token,
                url = userInfo.avatar,
                nickname = nextNickname,
                mark = userInfo.mark,
                name = userInfo.contactName,
                phone = userInfo.contactPhone,
                mapInvisible = userInfo.mapInvisible,
            )
        }
    }

    fun saveMark(mark: String) {
        // Same flow as saveNickname, but only the mark changes.
        val nextMark = mark.trim()
        if (nextMark.isBlank()) {
            sendEvent("请输入个人备注")
            return
        }
        val token = requireToken() ?: return
        showLoading()
        viewModelScope.launch {
            submitUserInfo(
                token = token,
                url = userInfo.avatar,
                nickname = userInfo.nickname,
                mark = nextMark,
                name = userInfo.contactName,
                phone = userInfo.contactPhone,
                mapInvisible = userInfo.mapInvisible,
            )
        }
    }

    /**
     * Both values are trimmed; the name is checked before the phone, so at most one message
     * appears. The phone is only checked for blankness, not format.
     */
    fun saveEmergencyContact(contactName: String, contactPhone: String) {
        val nextName = contactName.trim()
        val nextPhone = contactPhone.trim()
        if (nextName.isBlank()) {
            sendEvent("请输入紧急联系人名字")
            return
        }
        if (nextPhone.isBlank()) {
            sendEvent("请输入紧急联系人手机号")
            return
        }
        val token = requireToken() ?: return
        showLoading()
        viewModelScope.launch {
            submitUserInfo(
                token = token,
                url = userInfo.avatar,
                nickname = userInfo.nickname,
                mark = userInfo.mark,
                name = nextName,
                phone = nextPhone,
                mapInvisible = userInfo.mapInvisible,
            )
        }
    }

    /**
     * Sends the trimmed string while storing the parsed number, so " 0012 " submits "0012" and
     * records 12. Unlike the other edits, it does not check the token.
     */
    fun setRecommendUid(uid: String) {
        val nextUid = uid.trim()
        if (nextUid.isBlank()) {
            sendEvent("请输入推荐人UID")
            return
        }
        val uidValue = nextUid.toIntOrNull()
        // Rejects non-numeric input, values outside the Int range and zero.
        if (uidValue == null || uidValue == 0) {
            sendEvent("请输入正确的推荐人UID")
            return
        }
        showLoading()
        viewModelScope.launch {
            when (val result = repository.remoteDataSource.setMineSpreadUid(nextUid)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    // Updates userInfo and the UI state directly instead of calling applyUserInfo,
                    // so the session profile is not touched.
                    userInfo = userInfo.copy(spreadUid = uidValue)
                    _uiState.value = userInfo.toUiState()
                    sendEvent(result.message.ifBlank { "推荐人设置成功" })
                    eventChannel.send(MineProfileSettingsEvent.EditSaved)
                }

                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message)
                }
            }
        }
    }

    /**
     * If the requested state already matches, GenderPrivacyUpdated is sent without a request so
     * the UI toggle still gets a confirmation.
     */
    fun updateGenderPrivacy(isPrivacy: Boolean) {
        val previous = userInfo.isHideSex == 1
        if (previous == isPrivacy) {
            eventChannel.send(MineProfileSettingsEvent.GenderPrivacyUpdated(isPrivacy))
            return
        }
        showLoading()
        viewModelScope.launch {
            // The server takes 1 for hidden and 2 for shown, while userInfo.isHideSex stores 1 and
            // 0.
            val sex = if (isPrivacy) 1 else 2
            when (val result = repository.remoteDataSource.updateMineGenderPrivacy(sex)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    userInfo = userInfo.copy(isHideSex = if (isPrivacy) 1 else 0)
                    _uiState.value = userInfo.toUiState()
                    eventChannel.send(MineProfileSettingsEvent.GenderPrivacyUpdated(isPrivacy))
                }

                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message)
                    // Carries the pre-change value so the UI can flip its switch back.
                    eventChannel.send(MineProfileSettingsEvent.GenderPrivacyRestored(previous))
                }
            }
        }
    }

    /**
     * Callers must call showLoading first; this hides loading on both outcomes. The repository
     * call takes name, phone, mark in that order, unlike this function's own parameter order, so
     * keep the positional arguments matched to the repository.
     */
    private suspend fun submitUserInfo(
        token: String,
        url: String,
        nickname: String,
        mark: String,
        name: String,
        phone: String,
        mapInvisible: Int,
    ) {
        when (val result = repository.remoteDataSource.updateMineUserInfo(
            token,
            url,
            nickname,
            name,
            phone,
            mark,
            mapInvisible,
        )) {
            is NetworkResult.Success -> {
                hideLoading()
                // The new userInfo is built from the submitted values, not from the response, so
                // the server is not re-read after saving.
                applyUserInfo(
                    userInfo.copy(
                        avatar = url,
                        nickname = nickname,
                        mark = mark,
                        contactName = name,
                        contactPhone = phone,
                            mapInvisible = mapInvisible,
                        ),
                    )
                sendEvent(result.message.ifBlank { "修改成功" })
                eventChannel.send(MineProfileSettingsEvent.EditSaved)
            }

            is NetworkResult.Failure -> {
                hideLoading()
                sendEvent(result.message)
            }
        }
    }

    /**
     * Returns the authorization header, or sends the expired-login message and returns null; every
     * caller returns on null.
     */
    private fun requireToken(): String? =
        sessionManager.authorizationHeader.orEmpty().takeIf { it.isNotBlank() } ?: run {
            sendEvent("登录状态已失效，请重新登录")
            null
        }

    /**
     * The UI state takes info as is, but the session merge keeps existing values where info is
     * blank, zero or null. For example, uid 0 keeps the session userId, rescuerTid 0 or below
     * keeps rescuerTeamId, and a null authReal keeps the stored authReal.
     */
    private fun applyUserInfo(info: MineUserInfoBean) {
        userInfo = info
        _uiState.value = info.toUiState()
        val currentProfile = sessionManager.sessionSnapshot.profile
        sessionManager.updateProfile(
            currentProfile.copy(
                userId = info.uid.takeIf { it != 0 } ?: currentProfile.userId,
                memberNo = info.memberNo.ifBlank { currentProfile.memberNo },
                realName = info.realName.ifBlank { currentProfile.realName },
                nickname = info.nickname.ifBlank { currentProfile.nickname },
                avatar = info.avatar.ifBlank { currentProfile.avatar },
                phone = info.phone.ifBlank { currentProfile.phone },
                rescuerTeamId = info.rescuerTid.takeIf { it > 0 } ?: currentProfile.rescuerTeamId,
                authReal = info.authReal ?: currentProfile.authReal,
                authLeader = info.authLeader ?: currentProfile.authLeader,
            ),
        )
    }

    /**
     * Maps gender 1 and 2 to labels, and anything else to the undisclosed label. The gender row is
     * hidden only for 0, recommendText is empty when spreadUid is 0 or below, and verification
     * counts as done only when authReal equals 1.
     */
    private fun MineUserInfoBean.toUiState(): MineProfileSettingsUiState =
        MineProfileSettingsUiState(
            uidText = uid.takeIf { it > 0 }?.toString().orEmpty().ifBlank { "--" },
            memberNo = memberNo,
            avatarUrl = avatar,
            nickname = nickname,
            genderLabel = when (gender) {
                1 -> "男"
                2 -> "女"
                else -> "保密"
            },
            gender = gender,
            showGenderRow = gender != 0,
            genderPrivacy = isHideSex == 1,
            realName = realName,
            phone = maskPhone(phone),
            contactName = contactName,
            contactPhone = maskPhone(contactPhone),
            contactPhoneRaw = contactPhone,
            mark = mark,
            recommendText = spreadUid.takeIf { it > 0 }?.toString().orEmpty(),
            spreadUid = spreadUid,
            authCompleted = authReal == 1,
            authStatusLabel = if (authReal == 1) "已认证" else "去认证",
            cardIdNew = cardIdNew,
            authRealTime = authRealTime,
        )
}
