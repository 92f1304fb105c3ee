/*
 * Shows safety guide articles in a paged two-column staggered grid, with two dropdown filters for
 * type and sort order. RefreshLoadMoreHost drives paging: its listener asks the view model for a
 * page using the current filterType and sortType. Page events collected in onObserve go back to
 * the host, and they also update the status text. initWithBundle must create refreshHost before
 * initViews uses it. loadRequested, set in initViews, keeps the filter dropdowns closed until the
 * first load has been started.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.DiscoverSafetyGuideArticleBean
import cn.solmeza.tanxian.app.data.model.SafetyGuideFilterOption
import cn.solmeza.tanxian.app.databinding.ActivityDiscoverSafetyGuideBinding
import cn.solmeza.tanxian.app.databinding.PopupSafetyGuideOptionsBinding
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.adapter.DiscoverSafetyGuideAdapter
import cn.solmeza.tanxian.app.ui.adapter.SafetyGuideFilterOptionAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.DiscoverSafetyGuidePageEvent
import cn.solmeza.tanxian.app.ui.viewmodel.DiscoverSafetyGuideViewModel
import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PagePayload
import cn.solmeza.tanxian.baselib.ui.list.PageRequest
import cn.solmeza.tanxian.baselib.ui.list.RefreshLoadMoreHost

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DiscoverSafetyGuideActivity : Hilt_DiscoverSafetyGuideActivity<ActivityDiscoverSafetyGuideBinding, DiscoverSafetyGuideViewModel>() {
    @Inject
    lateinit var appNavigator: AppNavigator

    override fun getViewModelClass() = DiscoverSafetyGuideViewModel::class.java

    @get:JvmName("typedViewModel")
    private val viewModel get() = getViewModel() as DiscoverSafetyGuideViewModel
    /**
     * Stable ids are set here, before setAdapter registers an observer, because RecyclerView
     * rejects setHasStableIds once the adapter has observers.
     */
    private val adapter = DiscoverSafetyGuideAdapter().apply { setHasStableIds(true) }
    private lateinit var refreshHost: RefreshLoadMoreHost<DiscoverSafetyGuideArticleBean>
    /**
     * Guards two things: initViews runs its first load only once, and the filter taps are ignored
     * until that load has been started.
     */
    private var loadRequested = false
    private var popupWindow: PopupWindow? = null
    /**
     * Starting type id, sent with every request until the user picks a type option, which
     * overwrites it with that option's value.
     */
    @JvmField var filterType = 2
    @JvmField var sortType = 1
    /**
     * Built once on first tap and reused, while the sort options are rebuilt on each tap; NONE is
     * enough because only the main-thread click listener reads it.
     */
    private val typeFilterOptions by lazy(LazyThreadSafetyMode.NONE) { SafetyGuideFilterOption.typeOptions(this) }

    override fun createBinding(inflater: LayoutInflater) = ActivityDiscoverSafetyGuideBinding.inflate(inflater)

    override fun initWithBundle(instanceState: Bundle?) {
        setLightStatusBar(true)
        binding.headerView.setTitle(getString(R.string.title_discover_safety_guide))
        binding.headerView.setStatusBarInsetEnabled(true)
        binding.typeFilterText.text = getString(R.string.tab_safety_hot)
        binding.sortFilterText.text = getString(R.string.tab_safety_order)

        // Choosing an option updates the label and the stored value, then refresh() reloads from
        // page 1 with the new value.
        binding.typeFilterLayout.setOnClickListener { if (loadRequested) showFilterPopup(binding.typeFilterLayout, typeFilterOptions) { option ->
            binding.typeFilterText.text = option.name
            filterType = option.value
            refresh()
        } }
        binding.sortFilterLayout.setOnClickListener { if (loadRequested) showFilterPopup(binding.sortFilterLayout, SafetyGuideFilterOption.sortOptions(this)) { option ->
            binding.sortFilterText.text = option.name
            sortType = option.value
            refresh()
        } }
        // Page size 6 matches the pageSize that refresh() sends, so a manual refresh and a
        // host-driven load request pages of the same size.
        refreshHost = RefreshLoadMoreHost(binding.refreshLayout, adapter, 6).apply {
            // The lambda reads filterType and sortType each time it runs, so every later page uses
            // the filters that are current at that moment.
            listener = { request -> viewModel.requestSafetyGuidePage(filterType, sortType, request) }
        }
        val refreshLayout = binding.refreshLayout
        refreshLayout.setHeaderHeight(64.0f)
        refreshLayout.setHeaderTriggerRate(1f)
        refreshLayout.autoRefresh()
        refreshLayout.setDragRate(0.76f)
        refreshLayout.setReboundDuration(220)
        refreshLayout.setEnableOverScrollBounce(false)
        refreshLayout.setEnableAutoLoadMore(false)
        refreshHost.bindRefreshLayout()
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // With no gap handling, items are not moved between the two columns after layout, so cards
        // keep their places while scrolling.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.setHasFixedSize(false)
        binding.recyclerView.setItemViewCacheSize(12)
        binding.recyclerView.recycledViewPool.clear()
        binding.recyclerView.adapter = adapter
        adapter.listener = ::handleArticleClick
    }

    /**
     * A URL that trims to something non-blank opens in the web view; a blank or whitespace-only
     * URL, such as "  ", falls through to the in-app detail page by id.
     */
    private fun handleArticleClick(item: DiscoverSafetyGuideArticleBean) {
        val externalUrl = item.url.trim()
        if (externalUrl.isNotBlank()) {
            appNavigator.openConstrainedMasterWebView(this, externalUrl)
            return
        }
        appNavigator.openArticleDetail(item.id, 5, this, item.title)
    }

    /**
     * Returns early on any later call, so the initial load and the status reset happen only once.
     */
    override fun initViews() {
        if (loadRequested) return
        loadRequested = true
        updateStatus(getString(R.string.empty_safety_guide), false)
        refreshHost.loadInitialIfEmpty()
    }

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch { viewModel.pageEvents.collect { event ->
            when (event) {
                is DiscoverSafetyGuidePageEvent.PageLoaded -> {
                    // The payload is cast without a check; the host merges the items according to
                    // the trigger, such as replacing them on refresh or appending them on load
                    // more.
                    refreshHost.onPageLoaded(event.trigger, event.payload as PagePayload<DiscoverSafetyGuideArticleBean>)
                    // Posted so the full-range rebind runs after the host's update has been laid
                    // out.
                    binding.recyclerView.post { adapter.notifyItemRangeChanged(0, adapter.itemCount) }
                    // The empty message shows only when the list is still empty after a successful
                    // load.
                    updateStatus(getString(R.string.empty_safety_guide), adapter.itemCount == 0)
                }
                is DiscoverSafetyGuidePageEvent.PageFailed -> {
                    refreshHost.finishLoading(event.trigger)
                    // Items already loaded stay on screen after a failed load; the failure text
                    // replaces them only when nothing has been loaded, but the toast is shown in
                    // both cases.
                    if (adapter.itemCount == 0) updateStatus(getString(R.string.load_failed), true)
                    showToast(event.message)
                }
            }
        } }
    }

    /**
     * Calls the view model directly with page 1 and the REFRESH trigger right after reset(),
     * rather than going through the host listener.
     */
    fun refresh() {
        popupWindow?.dismiss()
        refreshHost.reset()
        viewModel.requestSafetyGuidePage(
            typeId = filterType,
            sortMode = sortType,
            request = PageRequest(page = 1, pageSize = 6, trigger = PageLoadTrigger.REFRESH)
        )
    }

    private fun showFilterPopup(anchor: RelativeLayout, options: List<SafetyGuideFilterOption>, onSelected: (SafetyGuideFilterOption) -> Unit) {
        popupWindow?.dismiss()
        val popupBinding = PopupSafetyGuideOptionsBinding.inflate(layoutInflater)
        val optionAdapter = SafetyGuideFilterOptionAdapter().apply {
            // Each adapter item keeps its list index as its value, so options[item.value] maps a
            // tap back to its option; for example, the third cell holds 2.
            replaceItems(options.mapIndexed { index, option -> SafetyGuideFilterOptionAdapter.Item(option.name, index) })
            listener = { item ->
                popupWindow?.dismiss()
                onSelected(options[item.value])
            }
        }
        popupBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        popupBinding.recyclerView.adapter = optionAdapter
        // A focusable popup with a non-null background closes on a touch outside it.
        popupWindow = PopupWindow(popupBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            showAsDropDown(anchor)
        }
    }

    private fun updateStatus(text: String, visible: Boolean) {
        binding.statusText.text = text
        binding.statusText.isVisible = visible
    }

    /**
     * Dismissed before super so the popup window does not outlive the activity.
     */
    override fun onDestroy() {
        popupWindow?.dismiss()
        popupWindow = null
        super.onDestroy()
    }

    companion object
}
