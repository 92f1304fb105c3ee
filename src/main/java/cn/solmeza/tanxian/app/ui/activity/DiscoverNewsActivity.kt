/*
 * Shows a paged list of discover news with pull-to-refresh and explicit load-more, and opens an
 * article's detail screen when an item is tapped. RefreshLoadMoreHost sits between the refresh
 * layout, the adapter and the view model: it turns gestures into page requests sent to
 * requestNewsPage, and takes the results back through onPageLoaded or
 * finishLoadingAndUpdateLoadMore. Results arrive as PageLoaded or PageFailed events on the view
 * model's pageEvents flow. refreshHost is set in initWithBundle, so that must run before
 * initViews, or the lateinit access throws.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.DiscoverNewsBean
import cn.solmeza.tanxian.app.databinding.ActivityDiscoverNewsBinding
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.adapter.DiscoverNewsListAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.DiscoverNewsPageEvent
import cn.solmeza.tanxian.app.ui.viewmodel.DiscoverNewsViewModel
import cn.solmeza.tanxian.baselib.ui.list.RefreshLoadMoreHost

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class DiscoverNewsActivity : Hilt_DiscoverNewsActivity<ActivityDiscoverNewsBinding, DiscoverNewsViewModel>() {

    companion object {}

    override fun getViewModelClass() = DiscoverNewsViewModel::class.java

    @get:JvmName("typedViewModel")
    private val viewModel get() = getViewModel() as DiscoverNewsViewModel

    @Inject
    lateinit var navigator: AppNavigator

    private val listAdapter = DiscoverNewsListAdapter().apply {
        // Stable ids let the RecyclerView keep rows matched to items across reloads.
        setHasStableIds(true)
    }
    /**
     * Set in initWithBundle, so it is only usable after that call.
     */
    private lateinit var refreshHost: RefreshLoadMoreHost<DiscoverNewsBean>

    // The first page is requested only once per activity instance.
    private var loadRequested = false

    override fun createBinding(inflater: LayoutInflater): ActivityDiscoverNewsBinding {
        return ActivityDiscoverNewsBinding.inflate(inflater)
    }

    override fun initViews() {
        if (loadRequested) return
        loadRequested = true
        // Sets the loading text but keeps it hidden; PageLoaded or PageFailed decides later
        // whether the status line shows.
        showStatusText(getString(R.string.item_loading), false)
        refreshHost.loadInitialIfEmpty()
    }

    override fun initWithBundle(bundle: Bundle?) {
        setLightStatusBar(true)
        binding.header.setTitle(getString(R.string.profile_item_discover_news))
        binding.header.setStatusBarInsetEnabled(true)
        refreshHost = RefreshLoadMoreHost(
            refreshLayout = binding.refreshLayout,
            adapter = listAdapter,
            pageSize = 10,
        ).apply {
            // Every refresh or load-more the host starts becomes a view-model request carrying
            // that trigger, which comes back on the resulting event.
            listener = { request -> viewModel.requestNewsPage(request) }
        }
        binding.refreshLayout.apply {
            setHeaderHeight(64f)
            setHeaderTriggerRate(1f)
            autoRefresh()
            setDragRate(0.76f)
            setReboundDuration(220)
            setEnableOverScrollBounce(false)
            // Load-more happens only when the user pulls up, not on reaching the end of the list.
            setEnableAutoLoadMore(false)
            refreshHost.bindRefreshLayout()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // With no item animator, rows are not animated when pages are added or replaced.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = listAdapter
        listAdapter.listener = { news -> navigator.openNewsDetail(this, news.id) }
    }

    override suspend fun onObserve(scope: kotlinx.coroutines.CoroutineScope) {
        scope.launch {
            viewModel.pageEvents.collect { event ->
                when (event) {
                    is DiscoverNewsPageEvent.PageLoaded -> {
                        refreshHost.onPageLoaded(event.trigger, event.payload)
                        // Checked after the host has applied the page, so the empty message
                        // appears only when no items are listed at all.
                        showStatusText(getString(R.string.app_discover_empty), listAdapter.itemCount == 0)
                    }

                    is DiscoverNewsPageEvent.PageFailed -> {
                        // Ends the refresh or load-more spinner for the failed trigger so the
                        // gesture can be retried.
                        refreshHost.finishLoadingAndUpdateLoadMore(event.trigger)
                        // When rows are already on screen they stay, and only the toast reports
                        // the failure.
                        if (listAdapter.itemCount == 0) {
                            showStatusText(getString(R.string.item_failed_retry), true)
                        }
                        showToast(event.message)
                    }
                }
            }
        }
    }

    private fun showStatusText(text: String, visible: Boolean) {
        binding.statusText.text = text
        binding.statusText.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
