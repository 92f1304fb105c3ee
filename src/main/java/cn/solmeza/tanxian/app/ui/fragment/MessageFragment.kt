/*
 * Shows office message categories on the message tab with pull-to-refresh, and opens a detail
 * screen when one is tapped. The view model's UI state fills the adapter and the empty label,
 * while its page events end the refresh animation and show error toasts. Resuming, unhiding, a
 * change from logged out to logged in, and a received push all ask for a REFRESH load through
 * refreshIfVisible. That gate only passes once the initial load has been requested and while the
 * fragment is added, resumed and not hidden.
 */
package cn.solmeza.tanxian.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.OfficeMessageCategoryBean
import cn.solmeza.tanxian.app.databinding.FragmentMessageBinding
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.app.push.GetuiPushEvent
import cn.solmeza.tanxian.app.push.GetuiPushEventCenter
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.adapter.OfficeMessageAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.MessagePageEvent
import cn.solmeza.tanxian.app.ui.viewmodel.MessageUiState
import cn.solmeza.tanxian.app.ui.viewmodel.MessageViewModel
import cn.solmeza.tanxian.baselib.ui.BaseFragment
import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@AndroidEntryPoint
class MessageFragment : Hilt_MessageFragment<FragmentMessageBinding, MessageViewModel>() {

    @Inject
    lateinit var appNavigator: AppNavigator

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var getuiPushEventCenter: GetuiPushEventCenter

    override fun getViewModelClass(): Class<MessageViewModel> = MessageViewModel::class.java

    private val viewModel get() = getViewModel() as MessageViewModel

    private val adapter = OfficeMessageAdapter().apply {
        // Stable ids are set while the adapter is created, before it is attached, because
        // RecyclerView rejects this change once the adapter has observers.
        setHasStableIds(true)
    }
    private var initialLoadDone = false
    /**
     * Null until the first session value arrives, so that first value never counts as a login.
     */
    private var lastSessionActive: Boolean? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMessageBinding =
        FragmentMessageBinding.inflate(inflater, container, false)

    override fun initViews() = Unit

    override fun initWithBundle(savedInstanceState: Bundle?) {
        BaseFragment.applyTopInset(binding.tvTitle)
        binding.tvTitle.text = getString(R.string.tab_message)
        binding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setHeaderHeight(64f)
            setHeaderTriggerRate(1f)
            setDragRate(0.76f)
            setReboundDuration(220)
            setEnableOverScrollBounce(false)
            setEnableAutoLoadMore(false)
            setOnRefreshListener { viewModel.loadOfficeMessages(PageLoadTrigger.REFRESH) }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // With no item animator, the full list replacement on each state emission is not animated.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        adapter.listener = ::handleMessageClick
    }

    private fun handleMessageClick(item: OfficeMessageCategoryBean) {
        // A blank id means there is no detail screen to open, so the title is shown in a toast
        // instead.
        if (item.id.isBlank()) {
            showToast(getString(R.string.message_no_detail, item.title))
        } else {
            appNavigator.openMessageDetail(
                requireContext(),
                item.id,
                item.title,
            )
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshIfVisible()
        }
    }

    override fun onResume() {
        super.onResume()
        refreshIfVisible()
    }

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.uiStateFlow.collect(::renderUiState)
        }
        scope.launch {
            viewModel.pageEvents.collect { event ->
                when (event) {
                    is MessagePageEvent.LoadCompleted -> {
                        // Only REFRESH loads start the header animation, so an INITIAL load leaves
                        // the refresh layout alone.
                        if (event.trigger == PageLoadTrigger.REFRESH) {
                            binding.refreshLayout.finishRefresh()
                        }
                    }
                    is MessagePageEvent.LoadFailed -> {
                        if (event.trigger == PageLoadTrigger.REFRESH) {
                            binding.refreshLayout.finishRefresh()
                        }
                        // The error toast is shown whatever the trigger was, including the initial
                        // load.
                        showToast(event.message)
                    }
                }
            }
        }
        scope.launch {
            sessionManager.session
                .map { it.isLoggedIn }
                .distinctUntilChanged()
                .collect { isLoggedIn ->
                    val shouldRefresh = lastSessionActive == false && isLoggedIn
                    lastSessionActive = isLoggedIn
                    if (shouldRefresh) {
                        refreshIfVisible()
                    }
                }
        }
        scope.launch {
            getuiPushEventCenter.events.collect { event ->
                if (event is GetuiPushEvent.PushReceived) {
                    refreshIfVisible()
                }
            }
        }
        // The flag makes the INITIAL load run once per fragment instance, even if onObserve runs
        // again.
        if (!initialLoadDone) {
            initialLoadDone = true
            viewModel.loadOfficeMessages(PageLoadTrigger.INITIAL)
        }
    }

    private fun renderUiState(state: MessageUiState) {
        adapter.replaceItems(state.items)
        // hasLoaded keeps the empty label hidden until a first result arrives, not just while the
        // list is empty.
        binding.tvEmpty.isVisible = state.hasLoaded && state.items.isEmpty()
    }

    private fun refreshIfVisible() {
        // The initialLoadDone check stops onResume from sending a REFRESH before the INITIAL load.
        // Events that arrive while paused or hidden are dropped; the later onResume or
        // onHiddenChanged call asks for the reload instead.
        if (initialLoadDone && isAdded && isResumed && !isHidden) {
            viewModel.loadOfficeMessages(PageLoadTrigger.REFRESH)
        }
    }

    companion object
}
