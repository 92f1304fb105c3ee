/*
 * Loads the discover list by fetching the filter configuration once and then fetching pages
 * filtered by the chosen province and sort. Filter choices live in a StateFlow, and each page
 * result goes out as a one-shot event. bootstrap seeds the default filters before the first page
 * loads. Each later request reads the filters at the moment it starts, so changing a selection
 * only affects the next request. Load-more requests never switch the screen to the empty or error
 * state.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.CommunityFilterOptionBean

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.repository.DiscoverRepository
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PagePayload
import cn.solmeza.tanxian.baselib.ui.list.PageRequest
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.event.SingleEventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 发现页列表 ViewModel。
 * 筛选配置（热词、省份、排序）保存在 [uiState]，分页结果通过 [eventFlow] 下发。
 */
@HiltViewModel
class DiscoverContentViewModel @Inject constructor(
    private val discoverRepository: DiscoverRepository
) : BaseViewModel() {

    /**
     * Set before the coroutine starts, so a second call returns even while the first fetch is
     * running. It is never reset, so a failed config fetch is not retried here.
     */
    private var bootstrapped = false

    private val mutableUiState = MutableStateFlow(
        DiscoverContentUiState(emptyList(), emptyList(), emptyList(), null, null)
    )
    val uiState: StateFlow<DiscoverContentUiState> = mutableUiState.asStateFlow()

    private val pageEventChannel = SingleEventChannel<DiscoverContentPageEvent>()
    val eventFlow = pageEventChannel.flow

    /**
     * 初始化：先拉一次配置接口（热词/省份/排序），再加载第一页。
     * 用 [bootstrapped] 防止重复初始化。
     */
    fun bootstrap() {
        if (bootstrapped) return
        bootstrapped = true
        viewModelScope.launch {
            showLoading()
            try {
                when (val result = discoverRepository.remoteDataSource.getCommunityConfig()) {
                    is NetworkResult.Success -> {
                        // Any missing part of the config becomes an empty list, so the update
                        // below still runs.
                        val bean = result.data
                        // 配置接口加载完成后把下拉/热词反映到 uiState
                        val provinces = bean?.province.orEmpty()
                        val sortOptions = bean?.sort.orEmpty()
                        mutableUiState.update {
                            // A province or sort picked before the config arrived is kept.
                            // Otherwise the first option is used, and an empty list leaves it
                            // null, which later requests send as 0.
                            it.copy(
                                searchWords = bean?.searchs
                                    ?.mapNotNull { word -> word.word?.takeIf { v -> v.isNotBlank() } }
                                    .orEmpty(),
                                provinceOptions = provinces,
                                sortOptions = sortOptions,
                                currentProvince = it.currentProvince ?: provinces.firstOrNull(),
                                currentSort = it.currentSort ?: sortOptions.firstOrNull()
                            )
                        }
                    }

                    is NetworkResult.Failure -> {
                        // 配置接口失败不阻塞主列表加载。
                    }
                }
                // 加载第一页数据
                requestCommunityPageInternal(
                    PageRequest(
                        page = 1,
                        pageSize = 6,
                        trigger = PageLoadTrigger.INITIAL
                    )
                )
            } finally {
                // Runs in finally, so the dialog closes even if the fetch throws or the coroutine
                // is cancelled.
                hideLoading()
            }
        }
    }

    /** 请求单页，携带当前 uiState 中的省份与排序条件。 */
    private suspend fun requestCommunityPageInternal(
        request: PageRequest
    ) {
        // Reads the filters once, so a selection made during this request does not mix into it.
        val state = mutableUiState.value
        when (val result = discoverRepository.fetchCommunityPage(
            offset = request.page,
            limit = request.pageSize,
            search = state.currentProvince?.intValue ?: 0,
            uid = state.currentSort?.intValue ?: 0
        )) {
            is NetworkResult.Success -> {
                // A null body is treated as an empty page with the requested number. For example,
                // page 1 returning null ends in showEmpty and a PageLoaded event.
                val payload = result.data ?: PagePayload(emptyList(), false, request.page)
                // 首页加载空数据时显示空状态；加载更多时即使空也不把内容状态刷新为 Empty
                when {
                    // Checked before emptiness, so an empty appended page keeps the already-loaded
                    // list on screen instead of showing empty.
                    request.trigger == PageLoadTrigger.LOAD_MORE -> showContent()
                    payload.items.isEmpty() -> showEmpty("暂无内容")
                    else -> showContent()
                }
                pageEventChannel.send(
                    DiscoverContentPageEvent.PageLoaded(
                        trigger = request.trigger,
                        payload = payload
                    )
                )
            }

            is NetworkResult.Failure -> {
                // A failed load-more leaves the current content visible; only the event reports
                // it.
                if (request.trigger != PageLoadTrigger.LOAD_MORE) {
                    // 非加载更多的请求失败时显示错误状态
                    showError(result.message)
                }
                // A blank failure message is replaced with the fallback text, so the UI always has
                // something to show.
                pageEventChannel.send(
                    DiscoverContentPageEvent.PageFailed(
                        trigger = request.trigger,
                        message = result.message.ifBlank { "列表加载失败" }
                    )
                )
            }
        }
    }

    /** 选中省份筛选项，下一页请求即按它筛选。 */
    fun onProvinceOptionSelected(option: CommunityFilterOptionBean) {
        mutableUiState.update { it.copy(currentProvince = option) }
    }

    /** 选中排序项，下一页请求即按它排序。 */
    fun onSortOptionSelected(option: CommunityFilterOptionBean) {
        mutableUiState.update { it.copy(currentSort = option) }
    }

    /** 对外的列表加载入口。 */
    fun requestCommunityPage(request: PageRequest) {
        // Each call starts its own coroutine and nothing cancels an earlier request, so results
        // may arrive in either order.
        viewModelScope.launch {
            requestCommunityPageInternal(request)
        }
    }

    /** 对外的列表加载入口（加载期间显示加载弹窗）。 */
    fun requestCommunityPageWithDialog(request: PageRequest) {
        viewModelScope.launch {
            showLoading()
            try {
                requestCommunityPageInternal(request)
            } finally {
                hideLoading()
            }
        }
    }

    companion object
}
