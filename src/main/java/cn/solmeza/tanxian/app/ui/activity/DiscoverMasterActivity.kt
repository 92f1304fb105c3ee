/*
 * Shows a two-column staggered list of articles that loads page by page through a
 * RefreshLoadMoreHost. initWithBundle sets up the header, the host (page size 6, requests
 * forwarded to the view model), the refresh layout and the RecyclerView. initViews then starts the
 * first load once. Results come back on the view model's pageEvents flow, which onObserve hands to
 * the host before updating the status text. A tap opens the item's link in a web view when it has
 * one, otherwise the article detail screen.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.os.Bundle
import android.view.LayoutInflater

import androidx.core.view.isVisible
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.DiscoverMasterArticleBean
import cn.solmeza.tanxian.app.databinding.ActivityDiscoverMasterBinding
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.adapter.DiscoverMasterArticleAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.DiscoverMasterPageEvent
import cn.solmeza.tanxian.app.ui.viewmodel.DiscoverMasterViewModel
import cn.solmeza.tanxian.baselib.ui.list.PagePayload
import cn.solmeza.tanxian.baselib.ui.list.RefreshLoadMoreHost

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DiscoverMasterActivity : Hilt_DiscoverMasterActivity<ActivityDiscoverMasterBinding, DiscoverMasterViewModel>() {

    @Inject lateinit var appNavigator: AppNavigator

    override fun getViewModelClass() = DiscoverMasterViewModel::class.java

    @get:JvmName("typedViewModel")
    val viewModel get() = getViewModel() as DiscoverMasterViewModel

    /**
     * Stable ids are switched on here, before the adapter is attached to the list at the end of
     * initWithBundle.
     */
    private val articleAdapter = DiscoverMasterArticleAdapter().apply {
        setHasStableIds(true)
    }
    private lateinit var refreshHost: RefreshLoadMoreHost<DiscoverMasterArticleBean>
    /**
     * Set on the first initViews call, so a later call neither shows the loading hint again nor
     * requests the first page twice.
     */
    private var loadRequested = false

    override fun createBinding(inflater: LayoutInflater) = ActivityDiscoverMasterBinding.inflate(inflater)

    /**
     * refreshHost is lateinit and is only assigned in initWithBundle, so that method must already
     * have run when this one is called.
     */
    override fun initViews() {
        if (loadRequested) return
        loadRequested = true
        showHint(getString(R.string.app_discover_loading), false)
        refreshHost.loadInitialIfEmpty()
    }

    override fun initWithBundle(bundle: Bundle?) {
        setLightStatusBar(true)
        binding.viewHeader.setTitle(getString(R.string.app_discover_master_title))
        binding.viewHeader.setStatusBarInsetEnabled(true)
        refreshHost = RefreshLoadMoreHost(binding.refreshLayout, articleAdapter, pageSize = 6).apply {
            // Both refresh and load-more requests from the host go to the view model, and its
            // reply returns through pageEvents in onObserve.
            listener = { request -> viewModel.requestMasterPage(request) }
        }
        // Pull-to-refresh tuning of the refresh layout
        val refreshLayout = binding.refreshLayout
        refreshLayout.setHeaderHeight(64.0f)
        refreshLayout.setHeaderTriggerRate(1f)
        refreshLayout.autoRefresh()
        refreshLayout.setDragRate(0.76f)
        refreshLayout.setReboundDuration(220)
        refreshLayout.setEnableOverScrollBounce(false)
        refreshLayout.setEnableAutoLoadMore(false)
        refreshHost.bindRefreshLayout()
        binding.rvArticle.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
            // With GAP_HANDLING_NONE the manager does not move items between the two spans to
            // close gaps after scrolling.
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }
        // Without an item animator, pages that are appended or replaced show up with no change
        // animations.
        binding.rvArticle.itemAnimator = null
        binding.rvArticle.setHasFixedSize(false)
        binding.rvArticle.setItemViewCacheSize(12)
        binding.rvArticle.recycledViewPool.clear()
        binding.rvArticle.adapter = articleAdapter
        articleAdapter.listener = ::handleArticleClick
    }

    /**
     * The URL is trimmed first, so a URL of only spaces counts as absent and falls through to the
     * in-app article detail.
     */
    private fun handleArticleClick(item: DiscoverMasterArticleBean) {
        val externalUrl = item.url.trim()
        if (externalUrl.isNotBlank()) {
            appNavigator.openMasterWebView(this, externalUrl)
        } else {
            appNavigator.openArticleDetail(
                id = item.id,
                type = 4,
                context = this,
                title = item.title
            )
        }
    }

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.pageEvents.collect { event ->
                when (event) {
                    is DiscoverMasterPageEvent.PageLoaded -> {
                        // This cast is unchecked. The host only fails later, when it reads items
                        // that are not DiscoverMasterArticleBean.
                        refreshHost.onPageLoaded(event.trigger, event.payload as PagePayload<DiscoverMasterArticleBean>)
                        binding.rvArticle.post {
                            binding.rvArticle.setItemViewCacheSize(12)
                        }
                        // The count is read after the host has applied the page. A refresh that
                        // returns nothing shows the empty hint, and any items hide it.
                        val empty = articleAdapter.itemCount == 0
                        showHint(getString(R.string.app_discover_empty), empty)
                    }
                    is DiscoverMasterPageEvent.PageFailed -> {
                        // Ends the spinner for the failed trigger but keeps the loaded items, so
                        // the empty hint appears only when nothing has loaded yet.
                        refreshHost.finishLoadingAndUpdateLoadMore(event.trigger)
                        if (articleAdapter.itemCount == 0) {
                            showHint(getString(R.string.app_discover_empty), true)
                        }
                        showToast(event.message)
                    }
                }
            }
        }
    }

    private fun showHint(message: String, visible: Boolean) {
        binding.statusText.text = message
        binding.statusText.isVisible = visible
    }
}
