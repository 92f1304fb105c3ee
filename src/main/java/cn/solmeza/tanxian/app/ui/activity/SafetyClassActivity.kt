/*
 * Shows a searchable, paged list of safety classes and opens each one either as a web page or as a
 * detail screen. A RefreshLoadMoreHost drives paging from the refresh layout and forwards each
 * page request, together with the current search keyword, to the view model. Page results come
 * back through the view model's pageEvents and are handed to the host. initWithBundle must run
 * before initViews, since initViews uses the lateinit refreshHost created there. The empty text
 * shows either the empty message or the load-failure message, depending on the outcome.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.SafetyClassBean
import cn.solmeza.tanxian.app.databinding.ActivitySafetyClassBinding
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.adapter.SafetyClassListAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.SafetyClassPageEvent
import cn.solmeza.tanxian.app.ui.viewmodel.SafetyClassViewModel
import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PageRequest
import cn.solmeza.tanxian.baselib.ui.list.PagePayload
import cn.solmeza.tanxian.baselib.ui.list.RefreshLoadMoreHost
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SafetyClassActivity :
    Hilt_SafetyClassActivity<ActivitySafetyClassBinding, SafetyClassViewModel>() {

    companion object {
        private const val DEFAULT_PAGE = 1
        private const val PAGE_SIZE = 10
    }

    @Inject
    lateinit var appNavigator: AppNavigator

    private val viewModelClass =
        SafetyClassViewModel::class.java

    override fun getViewModelClass():
            Class<SafetyClassViewModel> {
        return viewModelClass
    }

    @get:JvmName("typedViewModel")
    private val viewModel get() = getViewModel() as SafetyClassViewModel

    private val adapter =
        SafetyClassListAdapter().apply {
            setHasStableIds(true)
        }

    /**
     * Keyword sent with every page request; it starts empty and changes only when the typed text
     * actually differs.
     */
    private var searchKeyword = ""

    private lateinit var refreshHost:
            RefreshLoadMoreHost<SafetyClassBean>

    /**
     * Guards initViews so the initial load and the empty-state reset happen once, even if
     * initViews is called again.
     */
    private var dataRequested = false

    override fun createBinding(
        inflater: LayoutInflater
    ): ActivitySafetyClassBinding {
        return ActivitySafetyClassBinding.inflate(inflater)
    }

    override fun initViews() {
        if (dataRequested) return

        dataRequested = true
        // The empty text stays hidden until the first page outcome decides whether the list is
        // empty.
        showEmptyState(
            message = getString(
                R.string.safety_class_empty
            ),
            visible = false
        )
        refreshHost.loadInitialIfEmpty()
    }

    override fun initWithBundle(bundle: Bundle?) {
        setLightStatusBar(true)

        binding.headerView.apply {
            setTitle(
                getString(R.string.safety_class_title)
            )
            setStatusBarInsetEnabled(true)
        }

        refreshHost = RefreshLoadMoreHost(
            refreshLayout = binding.refreshLayout,
            adapter = adapter,
            pageSize = PAGE_SIZE
        ).apply {
            // Every page request the host issues carries the keyword current at that moment.
            listener = { request ->
                viewModel.requestSafetyClassPage(
                    request = request,
                    keyword = searchKeyword
                )
            }
        }

        binding.refreshLayout.apply {
            setHeaderHeight(64.0f)
            setHeaderTriggerRate(1f)
            autoRefresh()
            setDragRate(0.76f)
            setReboundDuration(220)
            setEnableOverScrollBounce(false)
            setEnableAutoLoadMore(false)
        }

        refreshHost.bindRefreshLayout()

        binding.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(
                    this@SafetyClassActivity
                )

            itemAnimator = null
            adapter = this@SafetyClassActivity.adapter
        }

        // Items whose URL is non-blank after trimming open in a web view; the rest open the detail
        // screen by id. For example, a URL of only spaces goes to the detail screen.
        adapter.listener = { bean ->
            val url =
                bean.url.trim()

            if (url.isNotBlank()) {
                appNavigator.openWebView(
                    context = this,
                    url = url
                )
            } else {
                appNavigator.openSafetyClassInfo(
                    context = this,
                    detailId = bean.id
                )
            }
        }

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = Unit

            override fun afterTextChanged(s: Editable?) {
                val keyword = s?.toString().orEmpty()
                // Ignores callbacks where the text is unchanged, so setting the same text again
                // does not reload the list.
                if (keyword == searchKeyword) return

                searchKeyword = keyword
                // Resets the host's paging, then requests page DEFAULT_PAGE (1) of PAGE_SIZE (10)
                // items as a REFRESH directly rather than through the host's listener.
                refreshHost.reset()

                viewModel.requestSafetyClassPage(
                    request = PageRequest(
                        page = DEFAULT_PAGE,
                        pageSize = PAGE_SIZE,
                        trigger = PageLoadTrigger.REFRESH
                    ),
                    keyword = searchKeyword
                )
            }
        })
    }

    override suspend fun onObserve(
        scope: CoroutineScope
    ) {
        scope.launch {
            viewModel.pageEvents.collect { event ->
                when (event) {
                    is SafetyClassPageEvent.PageLoaded -> {
                        // The payload is cast to a page of SafetyClassBean so the host can pass it
                        // to the adapter.
                        refreshHost.onPageLoaded(
                            trigger = event.trigger,
                            payload = event.payload as PagePayload<SafetyClassBean>
                        )

                        // Read after onPageLoaded, so it counts the list after this page was
                        // handed to the host.
                        val isEmpty =
                            adapter.itemCount == 0

                        showEmptyState(
                            message = getString(
                                R.string.safety_class_empty
                            ),
                            visible = isEmpty
                        )
                    }

                    is SafetyClassPageEvent.PageFailed -> {
                        // Only finishes loading for the failed trigger; rows already shown stay,
                        // and the failure text replaces the empty state only when nothing is
                        // listed.
                        refreshHost.finishLoadingAndUpdateLoadMore(
                            event.trigger
                        )

                        if (adapter.itemCount == 0) {
                            showEmptyState(
                                message = getString(
                                    R.string.safety_class_load_fail
                                ),
                                visible = true
                            )
                        }

                        // The toast appears on every failure, whether or not the list already has
                        // rows.
                        showToast(event.message)
                    }
                }
            }
        }
    }

    /**
     * Both messages share one TextView, so the last call decides which text shows.
     */
    private fun showEmptyState(
        message: String,
        visible: Boolean
    ) {
        binding.emptyText.text = message
        binding.emptyText.isVisible = visible
    }
}
