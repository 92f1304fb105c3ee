/*
 * Shows a two-column staggered feed of posts for one topic taken from the launching intent, with
 * pull-to-refresh and load-more in pages of six. RefreshLoadMoreHost turns list gestures into page
 * requests, which go to the view model together with the topic. The view model's page events come
 * back through onObserve: loaded pages go to the host, and failures end the loading state and show
 * a toast. refreshHost is lateinit and is set in initWithBundle, so initWithBundle must run before
 * initViews or onObserve touches it.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.os.Bundle
import android.view.LayoutInflater

import androidx.core.view.isVisible
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityCommunityTopicBinding
import cn.solmeza.tanxian.app.router.AppExtras
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.adapter.DiscoverPostAdapter
import cn.solmeza.tanxian.app.ui.model.DiscoverPostItemUiModel
import cn.solmeza.tanxian.app.ui.viewmodel.CommunityTopicPageEvent
import cn.solmeza.tanxian.app.ui.viewmodel.CommunityTopicViewModel
import cn.solmeza.tanxian.baselib.ui.list.RefreshLoadMoreHost

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CommunityTopicActivity : Hilt_CommunityTopicActivity<ActivityCommunityTopicBinding, CommunityTopicViewModel>() {

    /**
     * Stays null until injection fills it. The click handler uses a safe call, so taps do nothing
     * while it is null.
     */
    @JvmField
    @Inject
    var navigator: AppNavigator? = null
    private val postAdapter = DiscoverPostAdapter()
    private lateinit var refreshHost: RefreshLoadMoreHost<DiscoverPostItemUiModel>

    override fun getViewModelClass() = CommunityTopicViewModel::class.java

    @get:JvmName("typedViewModel")
    private val viewModel get() = getViewModel() as CommunityTopicViewModel

    /**
     * The lazy value is unsynchronized. A missing extra becomes an empty string, and whitespace is
     * trimmed, so an extra of only spaces counts as blank in initViews.
     */
    internal val topic by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(AppExtras.EXTRA_TOPIC).orEmpty().trim()
    }

    override fun createBinding(inflater: LayoutInflater): ActivityCommunityTopicBinding =
        ActivityCommunityTopicBinding.inflate(inflater)

    override fun initWithBundle(bundle: Bundle?) {
        setLightStatusBar(true)
        binding.vTitle.title = getString(R.string.discover_topic_title)
        // Every page request from the host is forwarded with the current topic.
        refreshHost = RefreshLoadMoreHost<DiscoverPostItemUiModel>(
            refreshLayout = binding.srl,
            adapter = postAdapter,
            pageSize = 6
        ).also { host ->
            host.listener = { request ->
                viewModel.requestTopicPage(request, topic)
            }
        }
        binding.srl.apply {
            setHeaderHeight(52.0f)
            setEnableOverScrollBounce(false)
            // Auto load-more is off, so the next page is requested only by an explicit load-more
            // gesture.
            setEnableAutoLoadMore(false)
        }
        refreshHost.bindRefreshLayout()

        binding.rvContent.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
            // Gap handling is off, so items are never moved to fill gaps on their own. Span
            // assignments are reset by hand after each page load instead.
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }
        binding.rvContent.itemAnimator = null
        binding.rvContent.adapter = postAdapter

        postAdapter.listener = { item ->
            navigator?.openCommunityDetail(this@CommunityTopicActivity, item.id)
        }
    }

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.pageEvents.collect { event ->
                when (event) {
                    is CommunityTopicPageEvent.PageLoaded -> {
                        refreshHost.onPageLoaded(event.trigger, event.payload)
                        // Posting defers the span reset until after the page update. Re-laying out
                        // then lets items rebalance across both columns.
                        binding.rvContent.post {
                            (binding.rvContent.layoutManager as? StaggeredGridLayoutManager)?.invalidateSpanAssignments()
                            binding.rvContent.requestLayout()
                        }
                        // Checks the count after the page is applied. For example, a first page
                        // with zero items leaves the count at 0 and shows the empty text.
                        renderTopicState(postAdapter.itemCount == 0)
                    }

                    is CommunityTopicPageEvent.PageFailed -> {
                        refreshHost.finishLoadingAndUpdateLoadMore(event.trigger)
                        // When posts are already shown, a failure leaves the empty text unchanged.
                        if (postAdapter.itemCount == 0) {
                            renderTopicState(showEmpty = true)
                        }
                        showToast(event.message)
                    }
                }
            }
        }
    }

    override fun initViews() {
        // Hides the empty text first. A blank topic shows it and returns before any page is
        // requested.
        renderTopicState(false)
        if (topic.isBlank()) {
            renderTopicState(true)
            return
        }
        refreshHost.loadInitialIfEmpty()
    }

    fun renderTopicState(showEmpty: Boolean) {
        binding.tvEmpty.text = getString(R.string.discover_topic_empty)
        binding.tvEmpty.isVisible = showEmpty
    }
}
