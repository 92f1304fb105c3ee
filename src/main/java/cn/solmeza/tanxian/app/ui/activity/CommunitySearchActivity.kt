/*
 * Keeps up to eight past keywords in the app preference store as JSON and shows them in a grid
 * until a search is committed. commitSearch saves the keyword, swaps the history layout for the
 * result layout and restarts paging. RefreshLoadMoreHost then calls requestSearchPage for each
 * page, which queries DiscoverRepository with the current mode's cate. Switching mode swaps the
 * result layout manager and repeats the current keyword. Replies for a keyword or mode that has
 * changed since the request are dropped, and tapping a result opens a route, article, web page or
 * community post according to its cate.
 */
package cn.solmeza.tanxian.app.ui.activity

import cn.solmeza.tanxian.app.di.AppPreferenceStore
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.CommunitySearchResultBean
import cn.solmeza.tanxian.app.data.repository.DiscoverRepository
import cn.solmeza.tanxian.app.databinding.ActivityCommunitySearchBinding
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.adapter.CommunitySearchResultAdapter
import cn.solmeza.tanxian.app.ui.adapter.CommunitySearchResultLayout
import cn.solmeza.tanxian.app.ui.adapter.RoadBookSearchHistoryAdapter
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore
import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PageRequest
import cn.solmeza.tanxian.baselib.ui.list.RefreshLoadMoreHost
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.CommunitySearchClickListener
import unnamed.SearchEditorActionListener

/**
 * Community search: a keyword searched in one of three modes (content, route, article), with a
 * stored search history shown while no search runs.
 */
@AndroidEntryPoint
class CommunitySearchActivity : Hilt_CommunitySearchActivity<ActivityCommunitySearchBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
        const val initMarker = 0
        /**
         * Preference key under which the history is saved as a JSON string array.
         */
        private const val HISTORY_KEY = "search_history"
        /**
         * The cap applies on load and on every commit; entries past it at the end of the list are
         * dropped.
         */
        private const val HISTORY_LIMIT = 8
        /**
         * Number of results per page given to RefreshLoadMoreHost.
         */
        private const val PAGE_SIZE = 10
    }

    @Inject
    lateinit var gson: Gson

    @Inject
    @field:AppPreferenceStore
    lateinit var appStore: PreferenceStore

    @Inject
    lateinit var discoverRepository: DiscoverRepository

    @Inject
    lateinit var appNavigator: AppNavigator

    /**
     * Newest keyword first; commitSearch rewrites the stored copy after each change.
     */
    val searchHistory = mutableListOf<String>()
    val searchHistoryAdapter = RoadBookSearchHistoryAdapter()
    private val resultAdapter = CommunitySearchResultAdapter()
    /**
     * Built in initWithBundle; restartSearch and requestSearchPage both use it, so neither may run
     * before then.
     */
    private lateinit var resultRefreshHost: RefreshLoadMoreHost<CommunitySearchResultBean>
    /**
     * The keyword of the search on screen, blank until the first commit. requestSearchPage
     * compares against it to spot stale replies.
     */
    private var currentKeyword = ""
    /**
     * Changed only through applyMode, which also swaps the adapter layout and layout manager to
     * match.
     */
    private var mode = CommunitySearchMode.CONTENT

    override fun createBinding(inflater: LayoutInflater): ActivityCommunitySearchBinding {
        return ActivityCommunitySearchBinding.inflate(inflater)
    }

    override fun preCreate() {
        window.statusBarColor = Color.WHITE
        setLightStatusBar(true)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // While results show, back returns to the history instead of closing the screen.
                if (binding.searchResultLayout.visibility == View.VISIBLE) showSearchHome() else finish()
            }
        })
        binding.ivBack.setOnClickListener(CommunitySearchClickListener(this, 0))
        binding.ivClear.setOnClickListener(CommunitySearchClickListener(this, 2))
        binding.tvClearHistory.setOnClickListener(CommunitySearchClickListener(this, 3))
        // The search button commits the box text; commitSearch falls back to the hint when that
        // text is blank.
        binding.tvSearch.setOnClickListener { commitSearch(binding.etSearch.text?.toString().orEmpty()) }
        binding.etSearch.setOnEditorActionListener(SearchEditorActionListener(this, 0))
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear button shows only while the box has text.
                binding.ivClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        binding.tvModeContent.text = getString(R.string.community_search_content)
        binding.tvModeRoute.text = getString(R.string.community_search_route)
        binding.tvModeMaster.text = getString(R.string.community_search_master)
        binding.tvModeContent.setOnClickListener(CommunitySearchModeClickListener(this, 0))
        binding.tvModeRoute.setOnClickListener(CommunitySearchModeClickListener(this, 1))
        binding.tvModeMaster.setOnClickListener(CommunitySearchModeClickListener(this, 2))

        // The grid's column count comes from the history adapter, so the two always agree.
        binding.rvHistory.layoutManager = GridLayoutManager(this, searchHistoryAdapter.columnCount)
        // Tapping a history entry runs the same commit path as typing the keyword.
        binding.rvHistory.adapter = searchHistoryAdapter.apply { listener = ::commitSearch }

        binding.refreshLayout.setEnableOverScrollBounce(false)
        binding.refreshLayout.setEnableAutoLoadMore(false)
        // No item animator, so replacing the whole list does not animate each row.
        binding.rvResult.itemAnimator = null
        binding.rvResult.adapter = resultAdapter.apply { onItemClick = ::openResult }
        // The host drives refresh and load-more on refreshLayout and calls requestSearchPage for
        // each page it needs.
        resultRefreshHost = RefreshLoadMoreHost(binding.refreshLayout, resultAdapter, PAGE_SIZE).apply {
            listener = ::requestSearchPage
            bindRefreshLayout()
        }
        // Needed to install the CONTENT layout manager: mode already starts as CONTENT, so
        // switchMode's equality check would skip applying it.
        applyMode(CommunitySearchMode.CONTENT)
    }

    override fun initViews() {
        // The "[]" default parses to an empty list when nothing has been stored yet.
        val rawHistory = appStore.getString(HISTORY_KEY, "[]").orEmpty()
        // Unreadable stored JSON yields an empty history instead of failing the screen.
        val history = runCatching {
            gson.fromJson<List<String>>(rawHistory, object : TypeToken<List<String>>() {}.type)
        }.getOrNull() ?: emptyList()
        searchHistory.clear()
        // Blank entries are dropped and only the first HISTORY_LIMIT are kept; a stored list of
        // ten keeps its first eight.
        searchHistory.addAll(history.filter { it.isNotBlank() }.take(HISTORY_LIMIT))
        searchHistoryAdapter.replaceItems(searchHistory)

        // The first suggested word becomes the placeholder; an empty query falls back to it.
        intent.getStringArrayListExtra("searchs").orEmpty().firstOrNull { it.isNotBlank() }?.let {
            binding.etSearch.hint = it
        }
        // A non-blank search_user extra starts a search at once, as if the user had typed it.
        intent.getStringExtra("search_user").orEmpty().takeIf { it.isNotBlank() }?.let(::commitSearch)
    }

    fun switchMode(newMode: CommunitySearchMode) {
        // Tapping the mode already selected does nothing, so no search is repeated.
        if (newMode == mode) return
        applyMode(newMode)
        // A running search is repeated in the new mode.
        if (currentKeyword.isNotBlank()) restartSearch()
    }

    fun commitSearch(rawValue: String) {
        // Typed text takes priority, and blank text falls back to the hint. With "  " typed and
        // the hint "hiking", the search is "hiking"; with no hint, the value stays blank and the
        // call returns.
        val value = rawValue.trim().ifBlank { binding.etSearch.hint?.toString().orEmpty() }.trim()
        if (value.isBlank()) return

        // A repeated keyword moves to the front; at most HISTORY_LIMIT entries are kept.
        searchHistory.remove(value)
        searchHistory.add(0, value)
        // For example, nine entries after the insert lose the last one, leaving eight.
        while (searchHistory.size > HISTORY_LIMIT) {
            searchHistory.removeAt(searchHistory.lastIndex)
        }
        // The whole list is written as JSON each time, the same format initViews reads back.
        appStore.putString(HISTORY_KEY, gson.toJson(searchHistory))
        searchHistoryAdapter.replaceItems(searchHistory)

        // The box shows the trimmed keyword, with the cursor placed at its end.
        binding.etSearch.setText(value)
        binding.etSearch.setSelection(value.length)
        hideSoftInput(binding.etSearch)
        binding.searchHomeLayout.visibility = View.GONE
        binding.searchResultLayout.visibility = View.VISIBLE
        // currentKeyword is set before restartSearch so the page request picks up the new keyword.
        currentKeyword = value
        restartSearch()
    }

    /**
     * currentKeyword and the loaded results stay as they are; only the visible layout changes. A
     * mode switch made from here still re-runs the search.
     */
    fun showSearchHome() {
        binding.searchResultLayout.visibility = View.GONE
        binding.searchHomeLayout.visibility = View.VISIBLE
        binding.tvEmpty.visibility = View.GONE
    }

    private fun applyMode(newMode: CommunitySearchMode) {
        mode = newMode
        binding.tvModeContent.isSelected = newMode == CommunitySearchMode.CONTENT
        binding.tvModeRoute.isSelected = newMode == CommunitySearchMode.ROUTE
        binding.tvModeMaster.isSelected = newMode == CommunitySearchMode.MASTER
        // The adapter layout and the layout manager are set together: ROUTE gets a vertical list,
        // CARD a two-column staggered grid.
        resultAdapter.layoutMode = newMode.layout
        binding.rvResult.layoutManager = if (newMode.layout == CommunitySearchResultLayout.ROUTE) {
            LinearLayoutManager(this)
        } else {
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
                // Without automatic gap handling, items stay in their spans; spans are reassigned
                // after each page instead.
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }
        }
    }

    private fun restartSearch() {
        binding.tvEmpty.visibility = View.GONE
        // The old results are dropped so the new keyword or mode starts from its first page.
        resultAdapter.replaceItems(emptyList())
        // The adapter was just emptied, so loadInitialIfEmpty finds no items to keep.
        resultRefreshHost.reset()
        resultRefreshHost.loadInitialIfEmpty()
    }

    private fun requestSearchPage(request: PageRequest) {
        // The keyword and cate are captured before launch so the reply can be checked against the
        // state at request time.
        val keyword = currentKeyword
        val cate = mode.cate
        lifecycleScope.launch {
            when (val result = discoverRepository.searchCommunityPage(request.page, request.pageSize, cate, keyword)) {
                is NetworkResult.Success -> {
                    // A result for a keyword or mode that is no longer current is dropped.
                    if (keyword != currentKeyword || cate != mode.cate) return@launch
                    // A success with no data ends the request without telling the host.
                    val page = result.data ?: return@launch
                    resultRefreshHost.onPageLoaded(request.trigger, page)
                    // The empty message shows only when a page from any trigger other than
                    // LOAD_MORE comes back empty; an empty load-more keeps the list as it is.
                    if (page.items.isEmpty() && request.trigger != PageLoadTrigger.LOAD_MORE) {
                        binding.tvEmpty.text = getString(R.string.community_search_empty)
                        binding.tvEmpty.visibility = View.VISIBLE
                    } else {
                        binding.tvEmpty.visibility = View.GONE
                    }
                    // Cards of new heights need their spans reassigned once laid out.
                    binding.rvResult.post {
                        (binding.rvResult.layoutManager as? StaggeredGridLayoutManager)?.invalidateSpanAssignments()
                        binding.rvResult.requestLayout()
                    }
                }

                is NetworkResult.Failure -> {
                    if (keyword != currentKeyword || cate != mode.cate) return@launch
                    // Even on failure, the host is told the load for this trigger has ended.
                    resultRefreshHost.finishLoading(request.trigger)
                    showToast(result.message)
                    // The empty text appears only when nothing is listed, so a failed load-more
                    // keeps the items already loaded.
                    if (resultAdapter.itemCount == 0) {
                        binding.tvEmpty.text = getString(R.string.community_search_empty)
                        binding.tvEmpty.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun openResult(item: CommunitySearchResultBean) {
        // Branches on the item's own cate, not on the current mode. Route items open the route;
        // article items open their url in the master web view, or the article detail when there is
        // no url; any other cate opens the community post.
        when (item.cate) {
            CommunitySearchMode.ROUTE.cate -> appNavigator.openRoadBookRoute(this, item.toRoadBookRoute())
            CommunitySearchMode.MASTER.cate -> if (item.url.isNotBlank()) {
                appNavigator.openMasterWebView(this, item.url)
            } else {
                appNavigator.openArticleDetail(item.id, 4, this, item.title)
            }
            else -> appNavigator.openCommunityDetail(this, item.id)
        }
    }
}
