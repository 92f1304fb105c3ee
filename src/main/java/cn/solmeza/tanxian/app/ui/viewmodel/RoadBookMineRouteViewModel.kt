/*
 * Backs the user's own route list: it loads pages from the repository, runs publish, delete,
 * archive-apply, edit and local-sync actions, and reports their outcomes as events. Page results
 * go to pageEventChannel, action results go to actionEventChannel, and plain messages go through
 * sendEvent from BaseViewModel. Most remote actions share one pattern: showLoading, a suspending
 * call, an event, then hideLoading in a finally block. An init collector forwards auto-upload
 * events only when their owner matches the stored current user, so the list can refresh single
 * rows.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.datasource.local.RoadBookLocalRouteStore
import cn.solmeza.tanxian.app.data.datasource.local.RoadBookUploadedRouteFallbackStore
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteBean
import cn.solmeza.tanxian.app.data.model.RoadBookLocalUploadState
import cn.solmeza.tanxian.app.data.model.RoadBookMineRouteBean
import cn.solmeza.tanxian.app.data.model.RoadBookMineRoutePage
import cn.solmeza.tanxian.app.data.repository.RoadBookRepository
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookAutoUploadManager
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookLocalRouteSyncOutcome
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookLocalRouteSyncProcessor
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookLocalRouteUploadCoordinator
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.ui.list.PagePayload
import cn.solmeza.tanxian.baselib.ui.list.PageRequest
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.event.SingleEventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 我的轨迹页 ViewModel 类，负责轨迹列表分页、发布、编辑、删除、入档申请和局部刷新状态。
 */
@HiltViewModel
class RoadBookMineRouteViewModel @Inject constructor(
    internal val repository: RoadBookRepository,
    internal val localRouteStore: RoadBookLocalRouteStore,
    internal val uploadedRouteFallbackStore: RoadBookUploadedRouteFallbackStore,
    coordinator: RoadBookLocalRouteUploadCoordinator,
    private val localRouteSyncProcessor: RoadBookLocalRouteSyncProcessor,
    private val autoUploadManager: RoadBookAutoUploadManager,
) : BaseViewModel() {
    /**
     * Carries the PageLoaded or PageFailed results built in requestMineRoutePageInternal;
     * subscribers read them through pageEvents.
     */
    val pageEventChannel =
        SingleEventChannel<RoadBookMineRoutePageEvent>()
    /** 分页结果事件流，列表页订阅后刷新、追加或提示加载失败。 */
    val pageEvents = pageEventChannel.flow
    val actionEventChannel =
        SingleEventChannel<RoadBookMineRouteActionEvent>()
    /** 动作结果事件流，页面根据动作类型刷新或处理入档结果。 */
    val actionEvents = actionEventChannel.flow

    init {
        // 收集自动上传事件，仅在事件属于当前账号时派发上传状态变化。
        viewModelScope.launch {
            // The collector runs in viewModelScope for the ViewModel's lifetime, and the current
            // user id is read again for each event, so a change of account between events is taken
            // into account.
            autoUploadManager.events.collect { event ->
                val currentUserId = localRouteStore.currentUserId()
                // A null current user id drops every event; otherwise only events whose ownerUid
                // equals it emit RouteUploadStateChanged with that event's mainId.
                if (currentUserId != null && currentUserId == event.ownerUid) {
                    actionEventChannel.send(
                        RoadBookMineRouteActionEvent.RouteUploadStateChanged(event.mainId)
                    )
                }
            }
        }
    }

    /**
     * 请求我的轨迹分页数据，并通过分页事件回传结果。
     */
    suspend fun requestMineRoutePageInternal(userId: Int, request: PageRequest) {
        // This suspends on the repository call; requestMineRoutePage is the non-suspending entry
        // point that wraps it in viewModelScope.
        when (val result = repository.fetchMineRoutePage(userId, request.page, request.pageSize)) {
            is NetworkResult.Success -> {
                // A Success with null data still yields a PageLoaded, built from a page holding
                // only the requested page number plus the class defaults, so the subscriber still
                // gets a result for its request.
                val page = result.data ?: RoadBookMineRoutePage(
                    page = request.page
                )
                // The request's trigger is passed back unchanged so the subscriber can match this
                // result to the request that caused it.
                pageEventChannel.send(
                    RoadBookMineRoutePageEvent.PageLoaded(
                        trigger = request.trigger,
                        payload = PagePayload(page.items, page.hasMore, page.page),
                        noticeText = page.noticeText,
                        warningMessage = page.warningMessage
                    )
                )
            }

            is NetworkResult.Failure -> pageEventChannel.send(
                RoadBookMineRoutePageEvent.PageFailed(
                    trigger = request.trigger,
                    message = result.message.ifBlank { "我的轨迹加载失败" }
                )
            )
        }
    }

    /**
     * 将本地轨迹作为未发布远端数据上传，并派发同步结果。
     */
    internal suspend fun uploadLocalRouteAsUnpublished(bean: RoadBookLocalRouteBean) {
        // Delegates the whole upload to the sync processor with this bean's owner and mainId; the
        // allowed and required states are passed as given, and deleteAfterConfirm is set so the
        // local copy can be removed after the server confirms.
        when (
            val outcome = localRouteSyncProcessor.synchronize(
                localOwnerUid = bean.ownerUid,
                localMainId = bean.mainId,
                allowedLocalStates = setOf(0),
                requiredLocalState = 3,
                sourceTag = "mine_sync",
                deleteAfterConfirm = true
            )
        ) {
            is RoadBookLocalRouteSyncOutcome.RemoteConfirmed ->
                actionEventChannel.send(
                    RoadBookMineRouteActionEvent.RouteSynchronized(outcome.message)
                )

            is RoadBookLocalRouteSyncOutcome.PendingConfirmation ->
                actionEventChannel.send(
                    RoadBookMineRouteActionEvent.RouteSynchronized(outcome.message)
                )

            is RoadBookLocalRouteSyncOutcome.Failed ->
                sendEvent(outcome.failure.message.ifBlank { "同步失败，可稍后重试" })

            // The three object outcomes map to fixed messages, while Failed shows the failure's
            // own message unless it is blank.
            RoadBookLocalRouteSyncOutcome.Locked -> sendEvent("路书正在上传，暂时无法编辑")
            RoadBookLocalRouteSyncOutcome.Missing -> sendEvent("路书数据异常")
            RoadBookLocalRouteSyncOutcome.SessionChanged -> sendEvent("登录账号已变更")
        }
    }

    /**
     * 申请轨迹入档，并派发申请结果。
     */
    fun applyRouteArchive(archiveId: Int) {
        // Zero or negative ids are rejected before any loading indicator or network call.
        if (archiveId <= 0) {
            sendEvent("路书数据异常")
            return
        }
        viewModelScope.launch {
            showLoading()
            // The finally block keeps hideLoading paired with showLoading even if the call throws
            // or the coroutine is cancelled.
            try {
                when (val result = repository.remoteDataSource.applyMineRouteArchive(archiveId)) {
                    is NetworkResult.Success -> {
                        actionEventChannel.send(
                            RoadBookMineRouteActionEvent.RouteArchiveApplied(
                                result.message.ifBlank { "申请入档成功" }
                            )
                        )
                    }

                    is NetworkResult.Failure -> sendEvent(
                        result.message.ifBlank { "申请入档失败" }
                    )
                }
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * 删除本地路书数据，并派发页面提示。
     */
    fun deleteLocalRoute(routeId: String) {
        if (routeId.isBlank()) {
            sendEvent("路书数据异常")
            return
        }
        viewModelScope.launch {
            showLoading()
            // The store delete runs on the IO dispatcher inside deleteLocalAfterSync, and the
            // result is reported as RouteSynchronized with the fixed message.
            deleteLocalAfterSync(
                routeId = routeId,
                message = "轨迹备份已删除，后续记录将按实时上传模式工作"
            )
            hideLoading()
        }
    }

    /**
     * 处理删除路线逻辑。
     */
    fun deleteRoute(routeId: Int) {
        // On success performRouteAction emits RouteRemoved carrying this id, so the page can drop
        // that row.
        performRouteAction(routeId) { repository.deleteMineRoute(routeId) }
    }

    /**
     * 处理编辑路线逻辑。
     */
    fun editRoute(route: RoadBookMineRouteBean) {
        // Routes whose local upload is active are refused before any of the branches below.
        if (RoadBookLocalUploadState.isUploadActive(route.localUploadState)) {
            sendEvent("路书正在上传，暂时无法编辑")
            return
        }
        // A blank localMainId (a server route) opens the editor only for archiveStatus 0 or 2. Any
        // other status returns with no message.
        if (route.localMainId.isBlank()) {
            if (route.archiveStatus != 0 && route.archiveStatus != 2) return
            viewModelScope.launch {
                showLoading()
                // Holds the loading indicator for 180 ms before the editor opens.
                delay(180L)
                hideLoading()
                runEditRouteRemote(route)
            }
        } else if (route.localUploaded != 1) {
            viewModelScope.launch {
                // A local route with uid zero or less stops silently, before the loading indicator
                // appears.
                if (route.uid <= 0) return@launch
                showLoading()
                delay(180L)
                hideLoading()
                runEditRouteLocal(route)
            }
        } else {
            // localUploaded == 1 means the local copy is already uploaded, so the editor opens
            // on the server's copy.
            viewModelScope.launch { runEditRouteSync(route) }
        }
    }

    /**
     * 处理发布路线逻辑。
     */
    fun publishRoute(routeId: Int) {
        viewModelScope.launch {
            showLoading()
            try {
                // Success emits RouteReviewSubmitted with no message; Failure shows the server
                // message as it is, with no fallback for a blank one.
                when (val result = repository.publishMineRoute(routeId)) {
                    is NetworkResult.Success -> actionEventChannel.send(
                        RoadBookMineRouteActionEvent.RouteReviewSubmitted()
                    )

                    is NetworkResult.Failure -> sendEvent(result.message)
                }
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * 取消公开：route_change_type 切换已公开路线的类型，成功后该行从公开列表移除。
     */
    fun cancelRoutePublish(routeId: Int) {
        // This goes through performRouteAction, so success is reported as RouteRemoved for this
        // id, the same way deleteRoute reports it.
        performRouteAction(routeId) { repository.publishMineRoute(routeId) }
    }

    /**
     * 请求后台分页数据，并通过事件回传页面更新结果。
     */
    fun requestMineRoutePage(userId: Int, request: PageRequest) {
        // Fire-and-forget wrapper; the result arrives only through pageEvents.
        viewModelScope.launch {
            requestMineRoutePageInternal(userId, request)
        }
    }

    /**
     * 同步本地路线到远端数据源。
     */
    fun syncLocalRoute(route: RoadBookMineRouteBean) {
        // Same active-upload guard as editRoute, applied before the localMainId check.
        if (RoadBookLocalUploadState.isUploadActive(route.localUploadState)) {
            sendEvent("路书正在上传，暂时无法编辑")
            return
        }
        val localMainId = route.localMainId
        if (localMainId.isBlank()) {
            sendEvent("路书数据异常")
            return
        }
        viewModelScope.launch {
            showLoading()
            try {
                // The store read runs on the IO dispatcher; a null result means the route is not
                // stored, so an error is shown instead of syncing.
                val localRoute = withContext(Dispatchers.IO) {
                    localRouteStore.getRoute(localMainId)
                }
                if (localRoute == null) {
                    sendEvent("路书数据异常")
                } else {
                    // Loading stays visible for the whole sync, because the finally block runs
                    // only after uploadLocalRouteAsUnpublished returns.
                    uploadLocalRouteAsUnpublished(localRoute)
                }
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * 执行远端路线动作，并派发动作结果。
     */
    private fun performRouteAction(routeId: Int, action: suspend () -> NetworkResult<*>) {
        viewModelScope.launch {
            showLoading()
            try {
                // The routeId captured here goes into RouteRemoved together with an empty string
                // and the server message.
                when (val result = action()) {
                    is NetworkResult.Success -> actionEventChannel.send(
                        RoadBookMineRouteActionEvent.RouteRemoved(routeId, "", result.message)
                    )

                    is NetworkResult.Failure -> sendEvent(result.message)
                }
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * 执行完成上传后的本地清理流程，并输出页面提示。
     */
    internal suspend fun deleteLocalAfterSync(routeId: String, message: String) {
        // Only the delete is moved to IO. The event is sent after the delete returns, so
        // subscribers hear of it only once the store call has finished.
        withContext(Dispatchers.IO) {
            localRouteStore.deleteRoute(routeId)
        }
        actionEventChannel.send(RoadBookMineRouteActionEvent.RouteSynchronized(message))
    }

    companion object

}
