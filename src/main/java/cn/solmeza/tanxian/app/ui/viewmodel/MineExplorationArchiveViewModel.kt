/*
 * Backs the exploration archive list screen. requestArchives fetches a page through the repository
 * using the filter held in uiState. It flattens the page's year groups into timeline rows with
 * year headers, writes the page stats into state, and sends the rows out as a PageLoaded event.
 * updateFilter and requestArchives share requestId, so a response that started under an older
 * filter is discarded. lastGroupLabel carries the last year across pages so that a load-more page
 * does not repeat a header, and removeArchive works on its own and reports success through
 * actionEvents.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.model.MineExplorationArchivePage
import cn.solmeza.tanxian.app.data.model.MineExplorationArchiveStats
import cn.solmeza.tanxian.app.data.repository.MineRepository
import cn.solmeza.tanxian.app.feature.mine.MineExplorationArchiveTimelineRow
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PagePayload
import cn.solmeza.tanxian.baselib.ui.list.PageRequest
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.event.SingleEventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 说明：我的探险档案页分页 ViewModel。
 * 注意：首屏 loading 与加载更多逻辑分离。
 */
@HiltViewModel
class MineExplorationArchiveViewModel @Inject constructor(
    private val repository: MineRepository
) : BaseViewModel() {

    /**
     * Only stats and filter are kept here; the timeline rows are not stored in state and reach the
     * screen only through PageLoaded events.
     */
    private val uiState = MutableStateFlow(
        MineExplorationArchiveUiState(
            stats = MineExplorationArchiveStats(),
            filter = MineExplorationArchiveFilter()
        )
    )

    val state: StateFlow<MineExplorationArchiveUiState> = uiState.asStateFlow()

    /**
     * Page results go out as one-shot events rather than state, so each page's rows are delivered
     * once. Being internal keeps this stream within the module.
     */
    private val pageEventChannel = SingleEventChannel<MineExplorationArchivePageEvent>()
    internal val pageEvents: Flow<MineExplorationArchivePageEvent> = pageEventChannel.flow

    private val actionEventChannel = SingleEventChannel<MineExplorationArchiveActionEvent>()
    val actionEvents: Flow<MineExplorationArchiveActionEvent> = actionEventChannel.flow

    /**
     * Results are dropped when this differs from the value captured when the request started; it
     * is advanced whenever the filter changes.
     */
    private var requestId: Long = 0L

    fun currentFilter(): MineExplorationArchiveFilter = uiState.value.filter

    /** The next page request uses the new filter; the screen reloads from page 1 after this. */
    fun updateFilter(filter: MineExplorationArchiveFilter) {
        // Incrementing before the state update makes any requestArchives call already in flight
        // stale, because its captured id will no longer match when its response arrives.
        requestId++
        uiState.update { it.copy(filter = filter) }
    }

    /**
     * 说明：移除探险档案。
     * 注意：移除成功后在 hideLoading 之后通过 SingleEventChannel 发送 ArchiveRemoved 事件。
     */
    fun removeArchive(archiveId: Long) {
        // Non-positive ids are rejected before any network call or loading. The message goes
        // through sendEvent, not actionEvents.
        if (archiveId <= 0) {
            sendEvent("档案数据异常")
            return
        }
        viewModelScope.launch {
            showLoading()
            // The when yields the event to emit on success or null on failure, so the send can
            // happen after the finally block.
            val removedEvent = try {
                when (val result = repository.remoteDataSource.removeMineExplorationArchive(archiveId)) {
                    is NetworkResult.Success -> {
                        // takeIf returns null for a blank server message, and the elvis then
                        // substitutes the default text.
                        val message = result.message.takeIf { it.isNotBlank() } ?: "移除成功"
                        MineExplorationArchiveActionEvent.ArchiveRemoved(message)
                    }
                    is NetworkResult.Failure -> {
                        sendEvent(result.message.takeIf { it.isNotBlank() } ?: "移除失败")
                        null
                    }
                }
            } finally {
                // hideLoading runs even if the remote call throws, so the showLoading above is
                // paired on every path.
                hideLoading()
            }
            // Sending after hideLoading means collectors receive ArchiveRemoved only once the
            // loading call has been made.
            if (removedEvent != null) {
                actionEventChannel.send(removedEvent)
            }
        }
    }

    /**
     * 说明：按照分页请求加载探险档案。
     * 注意：requestId 与发起时不一致的结果不回写 state / pageEvent。
     */
    fun requestArchives(request: PageRequest) {
        // Both the id and the filter are read before launch. The request therefore uses the filter
        // current at call time, and a later updateFilter makes its result stale.
        val currentRequestId = requestId
        val filter = uiState.value.filter
        viewModelScope.launch {
            // Only INITIAL calls showLoading; other triggers show no loading here.
            val isInitialLoad = request.trigger == PageLoadTrigger.INITIAL
            if (isInitialLoad) showLoading()
            when (
                val result = repository.fetchMineExplorationArchivePage(
                    page = request.page,
                    size = request.pageSize,
                    time = filter.time,
                    keyWord = filter.keyword
                )
            ) {
                is NetworkResult.Success -> {
                    // A stale success is dropped without touching stats, rows or lastGroupLabel.
                    if (currentRequestId != requestId) return@launch
                    // A null body is treated as an empty page for the requested page number with
                    // hasMore false, so paging stops instead of failing.
                    val page = result.data ?: MineExplorationArchivePage(
                        MineExplorationArchiveStats(),
                        emptyList(),
                        0,
                        request.page,
                        request.pageSize,
                        false
                    )
                    // 注意：
                    //  1) 每个 group 的首行，年份非空、不是当前年份且与上一个 group 年份不同时打年份分隔行。
                    //  2) LOAD_MORE 用 lastGroupLabel 作初始 prevYear，确保跨页年份变化也能正确打出。
                    //  3) 其他触发方式从空的 prevYear 开始。
                    val isLoadMore = request.trigger == PageLoadTrigger.LOAD_MORE
                    // For load more, the header decision continues from the previous page's last
                    // year. For example, if page 1 ended with year P and page 2 starts with P, no
                    // second P header appears.
                    var prevGroupYear = if (isLoadMore) lastGroupLabel else null
                    // Headers are suppressed for the device's current calendar year, which is
                    // compared as a string with each group's label.
                    val runningYearLabel =
                        java.util.Calendar.getInstance().get(java.util.Calendar.YEAR).toString()
                    val timelineRows = mutableListOf<MineExplorationArchiveTimelineRow>()
                    page.yearGroups.forEach { group ->
                        // 兜底 group.year 缺失 —— 用首个 item 的 year 字段。
                        val currentYear = group.year.ifBlank { group.items.firstOrNull()?.year.orEmpty() }
                        group.items.forEachIndexed { indexInGroup, item ->
                            // 注意：每个年份段仅在段首卡片前打一次分隔行；当前年份不打分隔行。
                            val isFirstOfGroup = indexInGroup == 0
                            // Worked case with running year R and groups R, P, P, Q: R gets no
                            // header because it is the current year. The first P gets one, the
                            // second P does not because prevGroupYear is already P, and Q gets
                            // one. Only each group's first item can carry the header.
                            val divider = isFirstOfGroup &&
                                currentYear.isNotBlank() &&
                                currentYear != runningYearLabel &&
                                currentYear != prevGroupYear
                            timelineRows += MineExplorationArchiveTimelineRow(
                                year = currentYear,
                                showYearHeader = divider,
                                item = item
                            )
                        }
                        // Empty groups leave prevGroupYear unchanged, so the next group is
                        // compared with the last group that produced rows.
                        if (group.items.isNotEmpty()) {
                            prevGroupYear = currentYear
                        }
                    }
                    // 注意：记下最后一个非空 group 的年份给下一页比较；取不到时沿用
                    //      LOAD_MORE 下原有的值，其他触发方式为 null。
                    val tailYear = page.yearGroups.lastOrNull { it.items.isNotEmpty() }
                        ?.let { it.year.ifBlank { it.items.lastOrNull()?.year } }
                    // A blank or missing tail year becomes null. Load more then keeps the earlier
                    // label, while any other trigger resets it to null so a new list starts
                    // without carry-over.
                    lastGroupLabel = tailYear?.ifBlank { null } ?: if (isLoadMore) lastGroupLabel else null

                    // Stats are replaced on every page, including load-more pages and the default
                    // stats of an empty fallback page.
                    uiState.update { current ->
                        current.copy(stats = page.stats)
                    }
                    // The trigger travels with the payload, and the page number comes from the
                    // response, not from the request.
                    pageEventChannel.send(
                        MineExplorationArchivePageEvent.PageLoaded(
                            trigger = request.trigger,
                            payload = PagePayload(
                                items = timelineRows,
                                hasMore = page.hasMore,
                                page = page.page
                            )
                        )
                    )
                    // Called only after the event is sent, pairing the showLoading done for
                    // INITIAL.
                    if (isInitialLoad) hideLoading()
                }
                is NetworkResult.Failure -> {
                    // Stale failures are not reported either, so an old error does not reach the
                    // list loaded for the new filter.
                    if (currentRequestId != requestId) return@launch
                    // Unlike the success path, loading is hidden before the failure event is sent.
                    if (isInitialLoad) hideLoading()
                    pageEventChannel.send(
                        MineExplorationArchivePageEvent.PageFailed(
                            trigger = request.trigger,
                            message = result.message.ifBlank { "探险档案加载失败" }
                        )
                    )
                }
            }
        }
    }

    /** 注意：跨页比较用——上一页最后一个非空 group 的年份。 */
    private var lastGroupLabel: String? = null

}
