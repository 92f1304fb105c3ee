/*
 * Drives a community discover screen. Config and a publish switch are fetched in parallel and
 * merged into one StateFlow, while community pages come from the repository and each outcome is
 * sent as a one-shot event alongside the base page state (empty, content or error). A connectivity
 * observer started at construction reloads both the chrome and page 1 when the network returns,
 * but only after requestCommunityPage has been called at least once.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope

import cn.solmeza.tanxian.app.data.model.CommunityColumnsBean
import cn.solmeza.tanxian.app.data.repository.DiscoverRepository
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.network.connectivity.NetworkConnectivityObserver
import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PagePayload
import cn.solmeza.tanxian.baselib.ui.list.PageRequest
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.event.SingleEventChannel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DiscoverViewModel @Inject constructor(
    private val repository: DiscoverRepository,
    private val connectivityObserver: NetworkConnectivityObserver
) : BaseViewModel() {

    /**
     * Starts with empty collections, a blank string and false, so the screen can render before any
     * fetch finishes.
     */
    private val mutableUiState = MutableStateFlow(
        DiscoverUiState(emptyList(), emptyList(), emptyList(), CommunityColumnsBean(), "", emptyList(), false)
    )
    val uiState: StateFlow<DiscoverUiState> = mutableUiState.asStateFlow()

    private val eventChannel = SingleEventChannel<DiscoverPageEvent>()
    val pageEvents = eventChannel.flow

    private var pageRequested = false
    private var networkJob: Job? = null
    /**
     * Holds the last seen availability so only a false-to-true change triggers a reload; a
     * repeated true emission does nothing.
     */
    private var networkAvailable = false

    init {
        // Reload the chrome and first page when the network comes back after a page was requested.
        if (networkJob?.isActive != true) {
            // Seeded from the current snapshot so that an initial available emission from
            // observe() is not taken for a reconnect.
            networkAvailable = connectivityObserver.getSnapshot().available
            networkJob = viewModelScope.launch {
                connectivityObserver.observe().collect { snapshot ->
                    if (snapshot.available && !networkAvailable && pageRequested) {
                        loadCommunityChrome()
                        // Uses the INITIAL trigger, so an empty result here shows the empty state
                        // instead of being treated as a load-more.
                        requestCommunityPage(PageRequest(page = 1, pageSize = 6, trigger = PageLoadTrigger.INITIAL))
                    }
                    networkAvailable = snapshot.available
                }
            }
        }
    }

    fun loadCommunityChrome() {
        viewModelScope.launch {
            val configDeferred = async { repository.remoteDataSource.getCommunityConfig() }
            val switchDeferred = async { repository.remoteDataSource.getPublishSwitch() }
            // Both requests are started before either is awaited, so they run concurrently; each
            // result is applied on its own, and a failure keeps the previous values.
            val configResult = configDeferred.await()
            val switchResult = switchDeferred.await()

            if (configResult is NetworkResult.Success) {
                val config = configResult.data
                mutableUiState.update {
                    it.copy(
                        searchWords = config?.searchs.orEmpty().mapNotNull { it.word.takeIf { it.isNotBlank() } },
                        swipers = config?.swipers.orEmpty(),
                        banners = config?.banners.orEmpty(),
                        columns = config?.columns ?: CommunityColumnsBean(),
                        shopHomeUrl = config?.columns?.shopHome.orEmpty(),
                        manualTypes = config?.manualTypes.orEmpty()
                    )
                }
            }

            if (switchResult is NetworkResult.Success) {
                mutableUiState.update {
                    // Publishing is enabled unless replySwitch is exactly "0": "1", a null field
                    // or null data all give true.
                    it.copy(publishEnabled = switchResult.data?.replySwitch != "0")
                }
            }
        }
    }

    fun requestCommunityPage(request: PageRequest) {
        pageRequested = true
        viewModelScope.launch {
            when (val result = repository.fetchCommunityPage(request.page, request.pageSize, 0, 0)) {
                is NetworkResult.Success -> {
                    // Null data is treated as an empty page with no more items, keeping the
                    // requested page number.
                    val payload = result.data ?: PagePayload(emptyList(), false, request.page)
                    // An empty LOAD_MORE page still shows content, so items already on screen are
                    // not replaced by the empty state.
                    if (request.trigger != PageLoadTrigger.LOAD_MORE && payload.items.isEmpty()) {
                        showEmpty("暂无内容")
                    } else {
                        showContent()
                    }
                    eventChannel.send(DiscoverPageEvent.PageLoaded(request.trigger, payload))
                }

                is NetworkResult.Failure -> {
                    // A failed load-more only emits the event and does not swap the screen to the
                    // error state.
                    if (request.trigger != PageLoadTrigger.LOAD_MORE) {
                        showError(result.message)
                    }
                    eventChannel.send(
                       DiscoverPageEvent.PageFailed(
                           request.trigger,
                           result.message.ifBlank { "列表加载失败" }
                       )
                    )
                }
            }
        }
    }
}
