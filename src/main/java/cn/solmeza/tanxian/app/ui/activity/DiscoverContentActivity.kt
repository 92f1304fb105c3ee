/*
 * Shows community posts in a two-column staggered feed with province and sort filters,
 * pull-to-refresh and paged load-more. Page requests go from RefreshLoadMoreHost, or from
 * refreshData after a filter is picked, to the view model. Results come back as PageLoaded or
 * PageFailed events, which update the host and the empty-state text, while uiState only sets the
 * filter labels. refreshHost is lateinit and built in initList, so events and refreshData must not
 * arrive before initWithBundle has run.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.CommunityFilterOptionBean
import cn.solmeza.tanxian.app.data.model.CommunityPostBean
import cn.solmeza.tanxian.app.databinding.ActivityDiscoverContentBinding
import cn.solmeza.tanxian.app.databinding.PopupSafetyGuideOptionsBinding
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.adapter.DiscoverPostAdapter
import cn.solmeza.tanxian.app.ui.adapter.SafetyGuideFilterOptionAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.DiscoverContentPageEvent
import cn.solmeza.tanxian.app.ui.viewmodel.DiscoverContentUiState
import cn.solmeza.tanxian.app.ui.viewmodel.DiscoverContentViewModel
import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PageRequest
import cn.solmeza.tanxian.baselib.ui.list.PagePayload
import cn.solmeza.tanxian.baselib.ui.list.RefreshLoadMoreHost
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.DiscoverContentClickListener

@AndroidEntryPoint
class DiscoverContentActivity : Hilt_DiscoverContentActivity<ActivityDiscoverContentBinding, DiscoverContentViewModel>() {

    companion object

    /**
     * Shared by the list and refreshHost, and its item count decides whether a failed load shows
     * the empty message.
     */
    private val postAdapter = DiscoverPostAdapter()
    private lateinit var refreshHost: RefreshLoadMoreHost<CommunityPostBean>
    internal var popupWindow: PopupWindow? = null

    @Inject
    lateinit var navigator: AppNavigator
    /**
     * Makes bootstrap run only on the first onResume of this instance, not each time the user
     * returns to the screen.
     */
    private var hasLoaded = false
    override fun getViewModelClass() = DiscoverContentViewModel::class.java

    /**
     * The JVM name avoids a clash between this property's getter and the inherited getViewModel()
     * method of the same signature.
     */
    @get:JvmName("typedViewModel")
    private val viewModel get() = getViewModel() as DiscoverContentViewModel

    override fun initWithBundle(bundle: Bundle?) {
        setLightStatusBar(true)
        initRefresh()
        initList()
        initActions()
    }

    override fun initViews() {
        // Starts with the empty message hidden and blank until the first page result arrives.
        updateEmptyState("", false)
    }

    override fun createBinding(inflater: LayoutInflater): ActivityDiscoverContentBinding {
        return ActivityDiscoverContentBinding.inflate(inflater)
    }

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.uiState.collect(::renderUiState)
        }
        scope.launch {
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is DiscoverContentPageEvent.PageLoaded -> {
                        // The payload is cast without a check, so the view model must send
                        // CommunityPostBean items for this screen.
                        refreshHost.onPageLoaded(event.trigger, event.payload as PagePayload<CommunityPostBean>)
                        // Posted to the list's message queue, so the loading dialog hides after
                        // the new page has been handed to the list, not before.
                        binding.postRecyclerView.post { viewModel.hideLoading() }
                        // Only a refresh or first load that returns zero items shows the empty
                        // text; an empty LOAD_MORE page hides it and keeps the items already
                        // shown.
                        val emptyVisible = event.trigger != PageLoadTrigger.LOAD_MORE && event.payload.items.isEmpty()
                        updateEmptyState(getString(R.string.discover_content_empty), emptyVisible)
                    }

                    is DiscoverContentPageEvent.PageFailed -> {
                        refreshHost.finishLoadingAndUpdateLoadMore(event.trigger)
                        // A failure while posts are already listed keeps them on screen and only
                        // shows the toast.
                        if (postAdapter.itemCount == 0) {
                            updateEmptyState(getString(R.string.discover_content_load_failed), true)
                        }
                        showToast(event.message)
                    }
                }
            }
        }
    }

    private fun renderUiState(state: DiscoverContentUiState) {
        binding.actionTextView.text = getString(R.string.community_publish_submit)
        // A null or whitespace-only label falls back to the default text, so a label of "  " shows
        // the "all" string.
        binding.provinceTextView.text = state.currentProvince?.label?.trim().orEmpty().ifBlank { getString(R.string.discover_content_all) }
        binding.sortTextView.text = state.currentSort?.label?.trim().orEmpty().ifBlank { getString(R.string.discover_content_sort) }
    }

    override fun isAdventureRecordMenu(): Boolean = true

    override fun onResume() {
        super.onResume()
        if (hasLoaded.not()) {
            hasLoaded = true
            viewModel.bootstrap()
        }
    }

    override fun onDestroy() {
        // Dismissing here stops an open filter popup from outliving the activity's window.
        popupWindow?.dismiss()
        popupWindow = null
        super.onDestroy()
    }

    private fun initRefresh() {
        // Header size, drag rate and rebound duration of the refresh layout
        binding.refreshLayout.apply {
            setHeaderHeight(64f)
            setHeaderTriggerRate(1f)
            // Called before the drag rate and rebound settings below are applied.
            autoRefresh()
            setDragRate(0.76f)
            setReboundDuration(220)
            setEnableOverScrollBounce(false)
            setEnableAutoLoadMore(false)
        }
    }

    private fun initList() {
        binding.postRecyclerView.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL).apply {
            // No gap handling, so items are not moved between columns to fill gaps while
            // scrolling.
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }
        // With no item animator, pages that are added or replaced appear without change
        // animations.
        binding.postRecyclerView.itemAnimator = null
        binding.postRecyclerView.setHasFixedSize(false)
        binding.postRecyclerView.setItemViewCacheSize(12)
        binding.postRecyclerView.recycledViewPool.clear()
        binding.postRecyclerView.adapter = postAdapter
        postAdapter.listener = { post ->
            if (post.id.toString().trim().isNotBlank()) {
                navigator.openCommunityDetail(this@DiscoverContentActivity, post.id)
            }
        }

        // The page size of 6 here must match the pageSize used in refreshData, or paging steps
        // would not line up.
        refreshHost = RefreshLoadMoreHost(binding.refreshLayout, postAdapter, 6).apply {
            listener = { request ->
                viewModel.requestCommunityPageWithDialog(request)
            }
            bindRefreshLayout()
        }
    }

    private fun initActions() {
        binding.backImageView.setOnClickListener(DiscoverContentClickListener(this, 0))
        binding.actionTextView.setOnClickListener {
            navigator.openCommunityPublish(this)
        }
        binding.provinceFilterLayout.setOnClickListener(DiscoverContentClickListener(this, 2))
        binding.sortFilterLayout.setOnClickListener(DiscoverContentClickListener(this, 3))
    }

    internal fun refreshData() {
        // The host is reset first so its paging state starts again before page 1 is requested with
        // a REFRESH trigger.
        refreshHost.reset()
        viewModel.requestCommunityPageWithDialog(PageRequest(page = 1, pageSize = 6, trigger = PageLoadTrigger.REFRESH))
    }

    private fun showProvinceFilterPopup() {
        // Uses the current options snapshot; picking one updates the view model and then reloads
        // from page 1.
        showFilterPopup(binding.provinceFilterLayout, viewModel.uiState.value.provinceOptions) { option ->
            viewModel.onProvinceOptionSelected(option)
            refreshData()
        }
    }

    private fun showSortFilterPopup() {
        showFilterPopup(binding.sortFilterLayout, viewModel.uiState.value.sortOptions) { option ->
            viewModel.onSortOptionSelected(option)
            refreshData()
        }
    }

    internal fun showFilterPopup(
        anchor: RelativeLayout,
        options: List<CommunityFilterOptionBean>,
        onSelected: (CommunityFilterOptionBean) -> Unit
    ) {
        // With no options no popup opens, and an existing one stays as it is.
        if (options.isEmpty()) {
            return
        }
        // Any open popup is closed first, so only one filter list is shown at a time.
        popupWindow?.dismiss()
        val popupBinding = PopupSafetyGuideOptionsBinding.inflate(layoutInflater)
        popupBinding.recyclerView.apply {
            adapter = SafetyGuideFilterOptionAdapter().apply {
                // Each item carries its list index as its value, and a blank label falls back to
                // the option's raw value.
                replaceItems(options.mapIndexed { index, option ->
                    SafetyGuideFilterOptionAdapter.Item(
                        option.label.trim().ifBlank { option.value },
                        index
                    )
                })
                // The index is mapped back with getOrNull, so an index outside the list selects
                // nothing.
                listener = { item ->
                    popupWindow?.dismiss()
                    options.getOrNull(item.value)?.let(onSelected)
                }
            }
            layoutManager = GridLayoutManager(this@DiscoverContentActivity, 3)
        }
        // Focusable and outside-touchable with a transparent background, so a tap outside closes
        // it.
        popupWindow = PopupWindow(popupBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The x offset of minus the anchor's left edge moves the full-width popup to the
            // parent's left edge; an anchor at left 40 px gets an offset of -40.
            showAsDropDown(anchor, -anchor.left, 0)
        }
    }

    private fun updateEmptyState(text: String, visible: Boolean) {
        binding.emptyTextView.text = text
        // GONE rather than INVISIBLE, so a hidden message takes no layout space.
        binding.emptyTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
