/*
 * A view model for a rescue request page that fills one UI state with areas, config, rescuer info
 * and an agreement, re-fetches the agreement on demand, submits the application form and uploads a
 * certificate image. Each operation runs in viewModelScope with showLoading before its work and
 * hideLoading in a finally block, so the indicator is cleared on early returns and exceptions too.
 * Lasting data reaches the view through uiState, while one-off outcomes go out as
 * RescueRequestEvent values on pageEvents or as messages through sendEvent. A successful
 * submission can also update the session profile held by sessionManager.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.model.RescueApplyFormState
import cn.solmeza.tanxian.app.data.model.RescueApplyResultBean
import cn.solmeza.tanxian.app.data.model.RescuerConfigBean
import cn.solmeza.tanxian.app.data.repository.OssUploadOptions
import cn.solmeza.tanxian.app.data.repository.OssUploadRepository
import cn.solmeza.tanxian.app.data.repository.RescueRepository
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.event.SingleEventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 首次进入页面时并行加载区域、配置、救援员资料与协议。
 */
@HiltViewModel
class RescueRequestViewModel @Inject constructor(
    private val rescueRepository: RescueRepository,
    private val ossUploadRepository: OssUploadRepository,
    private val sessionManager: SessionManager,
) : BaseViewModel() {

    /**
     * Set synchronously before the coroutine starts, so a second call returns at once even while
     * the first load is still running or after it failed; only the agreement has a separate
     * re-fetch path.
     */
    private var initialLoadStarted = false

    /**
     * Placeholder state until loadInitialData finishes: an empty area list, a default config, and
     * null info and agreement.
     */
    private val mutableUiState = MutableStateFlow(
        RescueRequestUiState(
            areas = emptyList(),
            config = RescuerConfigBean(),
            info = null,
            agreement = null,
        ),
    )
    val uiState: StateFlow<RescueRequestUiState> = mutableUiState.asStateFlow()

    private val eventChannel = SingleEventChannel<RescueRequestEvent>()
    val pageEvents: Flow<RescueRequestEvent> = eventChannel.flow

    /**
     * 仅首次加载，避免重复请求。
     */
    fun loadInitialData() {
        if (initialLoadStarted) return
        initialLoadStarted = true
        // The four requests start concurrently and are awaited in a fixed order, and the state is
        // assigned once at the end, so the view sees all four fields change together. An exception
        // in any child cancels this coroutine, and hideLoading still runs in the finally block.
        viewModelScope.launch {
            showLoading()
            try {
                val areaDeferred = async { rescueRepository.remoteDataSource.fetchArea() }
                val configDeferred = async { rescueRepository.remoteDataSource.fetchConfig() }
                val infoDeferred = async { rescueRepository.remoteDataSource.fetchInfo() }
                val agreementDeferred = async { rescueRepository.remoteDataSource.fetchAgreement("2") }

                val areaResult = areaDeferred.await().toEnvelope("区域数据加载失败")
                val configResult = configDeferred.await().toEnvelope("配置数据加载失败")
                val infoResult = infoDeferred.await().toEnvelope("救援员资料加载失败")
                val agreementResult = agreementDeferred.await().toEnvelope("协议加载失败")

                // Missing data falls back per field: null areas become an empty list and a null
                // config becomes a default RescuerConfigBean, while info and agreement may stay
                // null.
                mutableUiState.value = RescueRequestUiState(
                    areas = areaResult.data.orEmpty(),
                    config = configResult.data ?: RescuerConfigBean(),
                    info = infoResult.data,
                    agreement = agreementResult.data,
                )
                showContent()
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * 单独重新获取协议并通知界面展示，其他数据保持不变。
     */
    fun reloadAgreementAndShow() {
        viewModelScope.launch {
            showLoading()
            try {
                when (val result = rescueRepository.remoteDataSource.fetchAgreement("2")) {
                    is NetworkResult.Success -> {
                        val agreement = result.data
                        // A success without data counts as a failure: the view gets a message, the
                        // state is untouched, and the return still passes through the finally
                        // block.
                        if (agreement == null) {
                            sendEvent("协议加载失败，请稍后重试")
                            return@launch
                        }
                        val current = mutableUiState.value
                        // copy keeps areas, config and info and replaces only the agreement.
                        mutableUiState.value = current.copy(agreement = agreement)
                        // The agreement is stored in state before the event is sent, so a view
                        // reacting to ShowAgreement already finds it in uiState.
                        eventChannel.send(RescueRequestEvent.ShowAgreement(agreement))
                    }

                    is NetworkResult.Failure -> {
                        sendEvent(result.message.ifBlank { "协议加载失败，请稍后重试" })
                    }
                }
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * 提交申请：
     * 1) 提交整组表单
     * 2) 若返回 isAuth=1，更新本地 authReal 状态
     * 3) 给 View 抛出成功事件
     */
    fun submitApply(formState: RescueApplyFormState) {
        viewModelScope.launch {
            showLoading()
            try {
                // The form map is copied into a LinkedHashMap, which keeps the entry order that
                // toFormMap's map iterates in.
                when (val result = rescueRepository.remoteDataSource.submitApply(LinkedHashMap(formState.toFormMap()))) {
                    is NetworkResult.Success -> {
                        sendEvent(result.message.ifBlank { "信息提交成功" })
                        // A success with no data is treated as isAuth = 0, so SubmitSuccess is
                        // still emitted but no profile change is made.
                        val payload = result.data ?: RescueApplyResultBean(isAuth = 0)
                        if (payload.isAuth == 1) {
                            val session = sessionManager.sessionSnapshot.profile
                            // The profile is updated only for a logged-in user whose authReal is
                            // not yet 1; for example, userId 0 skips the update, and authReal
                            // already 1 avoids a redundant write.
                            if (session.userId > 0 && session.authReal != 1) {
                                sessionManager.updateProfile(session.copy(authReal = 1))
                            }
                        }
                        eventChannel.send(RescueRequestEvent.SubmitSuccess(payload))
                    }

                    is NetworkResult.Failure -> {
                        sendEvent(result.message.ifBlank { "提交失败，请稍后重试" })
                    }
                }
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * 上传资质证书到 OSS，成功后发出包含 URL 的事件。
     */
    fun uploadCertificate(uri: Uri) {
        viewModelScope.launch {
            showLoading()
            try {
                when (
                    val result = ossUploadRepository.uploadImage(
                        uri,
                        OssUploadOptions(
                            cacheDirName = "rescue_cert_upload",
                            tempFilePrefix = "rescue_cert",
                        ),
                    )
                ) {
                    is NetworkResult.Success -> {
                        // A null or blank URL counts as a failed upload even when the result is a
                        // Success, so CertificateUploaded only ever carries a non-blank URL.
                        val url = result.data.orEmpty()
                        if (url.isBlank()) {
                            sendEvent("图片上传失败")
                            return@launch
                        }
                        sendEvent(result.message.ifBlank { "上传成功" })
                        eventChannel.send(RescueRequestEvent.CertificateUploaded(url))
                    }

                    is NetworkResult.Failure -> {
                        sendEvent(result.message.ifBlank { "图片上传失败" })
                    }
                }
            } finally {
                hideLoading()
            }
        }
    }
}
