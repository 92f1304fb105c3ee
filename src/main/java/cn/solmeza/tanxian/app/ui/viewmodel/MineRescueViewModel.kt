/*
 * Loads paged rescue lists and submits rescue replies and rescuer cancellations. It reports each
 * outcome through the base view model's loading, content, empty and error states and through two
 * event streams. Page outcomes go to pageEvents, and successful actions go to actionEvents.
 * Failure messages from the submit methods go through sendEvent instead. Each public method
 * launches its own coroutine in viewModelScope, so overlapping calls run concurrently and are not
 * queued.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.repository.MineRepository
import cn.solmeza.tanxian.app.data.repository.OssUploadOptions
import cn.solmeza.tanxian.app.data.repository.OssUploadRepository
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PagePayload
import cn.solmeza.tanxian.baselib.ui.list.PageRequest
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.event.SingleEventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class MineRescueViewModel @Inject constructor(
    private val mineRepository: MineRepository,
    private val ossUploadRepository: OssUploadRepository,
    private val sessionManager: SessionManager
) : BaseViewModel() {
    /**
     * Page outcomes are sent here with their trigger, so the collector can tell a first load or
     * refresh from an append.
     */
    private val pageEventChannel = SingleEventChannel<MineRescuePageEvent>()
    val pageEvents: Flow<MineRescuePageEvent> = pageEventChannel.flow
    /**
     * Carries only the success outcomes of the two submit methods.
     */
    private val actionEventChannel = SingleEventChannel<MineRescueActionEvent>()
    val actionEvents: Flow<MineRescueActionEvent> = actionEventChannel.flow

    /**
     * Fetches one page. The rescuer flag is built from the refresh argument and the session
     * profile, and it is echoed in PageLoaded so the screen knows which list came back.
     */
    fun requestRescuePage(request: PageRequest, refresh: Boolean) {
        viewModelScope.launch {
            // The screen passes its rescue mode here: only the rescue mode of a role-1 user asks
            // for the rescuer list.
            val isRescuer = refresh && sessionManager.sessionSnapshot.profile.rescuer == MINE_RESCUER_ROLE_MEMBER
            val result = mineRepository.fetchMineRescuePage(
                page = request.page,
                pageSize = request.pageSize,
                isRescuer = isRescuer
            )
            when (result) {
                is NetworkResult.Success -> {
                    // A null body becomes an empty last page at the requested page number, so it
                    // takes the empty-state branch below unless this is a load-more.
                    val payload = result.data ?: PagePayload(items = emptyList(), page = request.page, hasMore = false)
                    // An empty load-more page only means the list has ended, so the content
                    // already shown stays visible.
                    if (request.trigger != PageLoadTrigger.LOAD_MORE && payload.items.isEmpty()) {
                        showEmpty("暂无数据")
                    } else {
                        showContent()
                    }
                    pageEventChannel.send(
                        MineRescuePageEvent.PageLoaded(
                            trigger = request.trigger,
                            payload = payload,
                            rescuer = isRescuer,
                            currentUserId = sessionManager.sessionSnapshot.profile.userId
                        )
                    )
                }

                is NetworkResult.Failure -> {
                    // Load-more failures keep the current list on screen and are reported only
                    // through PageFailed.
                    if (request.trigger != PageLoadTrigger.LOAD_MORE) {
                        showError(result.message)
                    }
                    pageEventChannel.send(
                        MineRescuePageEvent.PageFailed(
                            trigger = request.trigger,
                            message = result.message.ifBlank { "我的救援加载失败" }
                        )
                    )
                }
            }
        }
    }

    /**
     * Calls the remote data source directly. The caller chooses which success event is emitted, so
     * different screens can react to the same submit in their own way.
     */
    fun submitRescueReply(
        rescueId: String,
        replyType: Int,
        replyContent: String,
        score: Int,
        replyContentAttr: String,
        successEvent: MineRescueActionEvent
    ) {
        viewModelScope.launch {
            showLoading()
            when (
                val result = mineRepository.remoteDataSource.submitMineRescueReply(
                    rescueId,
                    replyType,
                    replyContent,
                    score,
                    replyContentAttr
                )
            ) {
                is NetworkResult.Success -> {
                    showContent()
                    actionEventChannel.send(successEvent)
                }

                is NetworkResult.Failure -> {
                    // On failure no action event is sent and the view state is left as it was.
                    sendEvent(result.message.ifBlank { "救援评价提交失败" })
                }
            }
            // Runs after either branch so the loading state is cleared.
            hideLoading()
        }
    }

    /**
     * Validates input, uploads the images one after another, then sends the cancel request with
     * their ids. Any upload failure aborts before the cancel request is made.
     */
    fun submitRescuerCancel(
        rescueId: String,
        abolishReason: String,
        longitude: Double,
        latitude: Double,
        imageUris: ArrayList<Uri>
    ) {
        viewModelScope.launch {
            // Missing images are reported before a blank reason. Both checks return before
            // showLoading, so no loading state needs clearing.
            if (imageUris.isEmpty()) {
                sendEvent("请选择图片")
                return@launch
            }
            if (abolishReason.isBlank()) {
                sendEvent("请填写取消本次救援的原因")
                return@launch
            }
            showLoading()
            try {
                // Upload at most three images, then submit the uploaded ids with the cancel request.
                val uploadedIds = mutableListOf<String>()
                // With 5 uris only the first 3 are uploaded. A failure on the second upload stops
                // the loop, and nothing is cancelled.
                imageUris.take(3).forEach { uri ->
                    when (
                        val uploadResult = ossUploadRepository.uploadImage(
                            uri = uri,
                            options = OssUploadOptions(
                                cacheDirName = "rescue_cancel_upload",
                                tempFilePrefix = "rescue_cancel"
                            )
                        )
                    ) {
                        is NetworkResult.Success -> {
                            // A success with a null or blank id is treated as a failed upload.
                            val fileId = uploadResult.data.orEmpty()
                            if (fileId.isBlank()) {
                                sendEvent("图片上传失败")
                                // Returning from inside the try still runs the finally block, so
                                // hideLoading is called.
                                return@launch
                            }
                            uploadedIds += fileId
                        }

                        is NetworkResult.Failure -> {
                            sendEvent(uploadResult.message.ifBlank { "图片上传失败" })
                            return@launch
                        }
                    }
                }
                when (
                    val result = mineRepository.remoteDataSource.cancelMineRescueAsRescuer(
                        rescueId,
                        abolishReason,
                        latitude,
                        longitude,
                        uploadedIds.getOrNull(0).orEmpty(),
                        uploadedIds.getOrNull(1).orEmpty(),
                        uploadedIds.getOrNull(2).orEmpty()
                    )
                ) {
                    is NetworkResult.Success -> {
                        showContent()
                        // The server's message is preferred even on success.
                        val message = result.message.ifBlank { "取消救援成功" }
                        actionEventChannel.send(
                            MineRescueActionEvent.RescuerCancelSuccess(message = message)
                        )
                    }

                    is NetworkResult.Failure -> {
                        sendEvent(result.message.ifBlank { "取消救援失败" })
                    }
                }
            } finally {
                hideLoading()
            }
        }
    }

    private companion object {
        /**
         * The profile rescuer value that, together with refresh, turns on the rescuer list
         * request.
         */
        const val MINE_RESCUER_ROLE_MEMBER = 1
    }
}
