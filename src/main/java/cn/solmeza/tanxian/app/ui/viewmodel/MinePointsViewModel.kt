/*
 * Backs the points screen by keeping the available points and selected filter in a state flow,
 * while sending page results through a one-shot event channel. bootstrap runs only once. It loads
 * the points summary and then page 1 of 10 records, both under a loading dialog. Later pages and
 * refreshes go through requestRecords, requestRecordsWithDialog and refreshIntegralSummary. Each
 * request first reads the session's authorization header and stops early when it is blank.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.repository.MineRepository
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PagePayload
import cn.solmeza.tanxian.baselib.ui.list.PageRequest
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.event.SingleEventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MinePointsViewModel @Inject constructor(
    private val repository: MineRepository,
    private val sessionManager: SessionManager
) : BaseViewModel() {
    /**
     * Starts at points "0" with the ALL filter; the filter's action is sent with each record
     * request.
     */
    internal val mutableState = MutableStateFlow(MinePointsUiState(integral = "0", selectedFilter = MineIntegralFilter.ALL))

    private val pageEventChannel = SingleEventChannel<MinePointsPageEvent>()

    val state = mutableState.asStateFlow()
    /**
     * 列表请求事件流，向 UI 层抛出请求结果或异常信息
     */
    val pageEvents = pageEventChannel.flow

    /**
     * Stops bootstrap from running twice, and keeps refreshIntegralSummary inert until the first
     * load has begun.
     */
    private var started = false

    /**
     * 启动页面数据拉取任务
     */
    fun bootstrap() {
        if (started) return
        started = true
        viewModelScope.launch {
            showLoading()
            try {
                requestIntegralSummary()
                // Runs only after the summary call returns, so the two requests are sequential and
                // the dialog covers both.
                requestRecordsInternal(PageRequest(page = 1, pageSize = 10, trigger = PageLoadTrigger.INITIAL))
            } finally {
                // Being in finally, the dialog is hidden even when a request throws or the
                // coroutine is cancelled.
                hideLoading()
            }
        }
    }

    /**
     * 接收 UI 发起的分页请求
     */
    fun requestRecords(request: PageRequest) {
        viewModelScope.launch {
            requestRecordsInternal(request)
        }
    }

    /**
     * 页面已启动时刷新可用积分
     */
    fun refreshIntegralSummary() {
        if (!started) return
        viewModelScope.launch {
            requestIntegralSummary()
        }
    }
    /**
     * 带加载对话框的明细请求
     */
    fun requestRecordsWithDialog(request: PageRequest) {
        viewModelScope.launch {
            showLoading()
            try {
                requestRecordsInternal(request)
            } finally {
                hideLoading()
            }
        }
    }
    /**
     * 拉取用户信息中的可用积分
     */
    private suspend fun requestIntegralSummary() {
        val authorization = sessionManager.authorizationHeader.orEmpty()
        if (authorization.isBlank()) {
            // Without a session the shown points reset to "0" instead of keeping the previous
            // value.
            mutableState.update { it.copy(integral = "0") }
            return
        }
        when (val result = repository.remoteDataSource.getMineUserInfo(authorization)) {
            is NetworkResult.Success -> {
                // A null body, a null field and a blank string all display as "0".
                val integral = result.data?.integral.orEmpty().ifBlank { "0" }
                mutableState.update { it.copy(integral = integral) }
            }
            is NetworkResult.Failure -> {
                sendEvent(result.message.ifBlank { "可用积分加载失败" })
            }
        }
    }

    /**
     * 拉取积分明细分页
     */
    private suspend fun requestRecordsInternal(request: PageRequest) {
        val token = sessionManager.authorizationHeader.orEmpty()
        if (token.isBlank()) {
            showError("登录状态已失效，请重新登录")
            pageEventChannel.send(MinePointsPageEvent.PageFailed(
                trigger = request.trigger,
                message = "登录状态已失效，请重新登录"
            ))
            return
        }

        when (
            val result = repository.fetchMineIntegralPage(
                token = token,
                page = request.page,
                pageSize = request.pageSize,
                action = mutableState.value.selectedFilter.action
            )
        ) {
            is NetworkResult.Success -> {
                // A null body is treated as an empty, final page for the requested page number.
                val payload = result.data ?: PagePayload(page = request.page, hasMore = false, items = emptyList())
                // Any trigger other than LOAD_MORE that returns no items shows the empty view; an
                // empty LOAD_MORE page keeps the existing content visible.
                if (request.trigger != PageLoadTrigger.LOAD_MORE && payload.items.isEmpty()) {
                    showEmpty("暂无积分明细")
                } else {
                    showContent()
                }
                pageEventChannel.send(MinePointsPageEvent.PageLoaded(request.trigger, payload))
            }
            is NetworkResult.Failure -> {
                // A failed LOAD_MORE leaves the list visible and is reported only through the page
                // event; other triggers switch to the error view.
                if (request.trigger != PageLoadTrigger.LOAD_MORE) showError(result.message)
                pageEventChannel.send(MinePointsPageEvent.PageFailed(
                    trigger = request.trigger,
                    message = result.message.ifBlank { "积分明细加载失败" }
                ))
            }
        }
    }

    companion object
}
