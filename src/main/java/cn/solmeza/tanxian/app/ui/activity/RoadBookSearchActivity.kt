/*
 * Runs a road-book route search screen. On start it loads up to eight history keywords from the
 * app preference store, where they are kept as a JSON array. It also takes hint keywords from the
 * launching intent, and it searches right away when a non-blank "search_user" extra is present.
 * Every search goes through commitSearch, which saves the keyword, switches which views are
 * visible and resets the RefreshLoadMoreHost. The host then calls requestSearchRoutePage for each
 * page, and that method queries RoadBookRepository in lifecycleScope using currentKeyword.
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
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.repository.RoadBookRepository
import cn.solmeza.tanxian.app.databinding.ActivityRoadBookSearchBinding
import cn.solmeza.tanxian.app.ui.adapter.RoadBookSearchHistoryAdapter
import cn.solmeza.tanxian.app.ui.adapter.RoadBookSearchRouteAdapter
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore
import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PageRequest
import cn.solmeza.tanxian.baselib.ui.list.RefreshLoadMoreHost
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import cn.solmeza.tanxian.app.data.model.RoadBookRouteBean
import cn.solmeza.tanxian.app.router.AppNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.RoadBookSearchClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.SearchEditorActionListener

@AndroidEntryPoint
class RoadBookSearchActivity : Hilt_RoadBookSearchActivity<ActivityRoadBookSearchBinding>() {

    companion object {}

    override fun createBinding(inflater: LayoutInflater): ActivityRoadBookSearchBinding {
        return ActivityRoadBookSearchBinding.inflate(inflater)
    }


    override fun preCreate() {
        window.statusBarColor = Color.WHITE
        setLightStatusBar(true)
    }

    @Inject
    lateinit var gson: Gson

    @Inject
    @field:AppPreferenceStore
    lateinit var appStore: PreferenceStore

    @Inject
    lateinit var roadBookRepository: RoadBookRepository

    @Inject
    lateinit var appNavigator: AppNavigator

    /**
     * Newest first, no blanks, at most eight entries, and kept the same as the "search_history"
     * preference and historyAdapter.
     */
    internal val searchHistory = mutableListOf<String>()
    /**
     * Intent hints minus the first one, which becomes the input hint instead of a chip.
     */
    private val searchHints = mutableListOf<String>()
    internal val historyAdapter = RoadBookSearchHistoryAdapter()
    private val hintAdapter = RoadBookSearchHistoryAdapter()
    private val routeAdapter = RoadBookSearchRouteAdapter()
    /**
     * Written only by commitSearch before the host is reset, so every page of one search uses the
     * same keyword.
     */
    private var currentKeyword: String = ""
    /**
     * Holds the most recently launched page request, which commitSearch cancels when a new search
     * starts.
     */
    private var searchJob: Job? = null
    private lateinit var resultRefreshHost: RefreshLoadMoreHost<RoadBookRouteBean>

    override fun initViews() {
        // The default "[]" covers a missing key, and malformed JSON turns into null through
        // runCatching, which gives an empty history.
        val rawHistory = appStore.getString("search_history", "[]").orEmpty()
        val history = runCatching {
            gson.fromJson<List<String>>(rawHistory, object : TypeToken<List<String>>() {}.type)
        }.getOrNull() ?: emptyList()
        searchHistory.clear()
        // Applies the same eight-entry cap that commitSearch enforces, even if the stored list is
        // longer.
        searchHistory.addAll(history.filter { it.isNotBlank() }.take(8))
        historyAdapter.replaceItems(searchHistory)

        val hints = intent.getStringArrayListExtra("searchs").orEmpty()
        searchHints.clear()
        searchHints.addAll(hints.filter { it.isNotBlank() })
        if (searchHints.isNotEmpty()) {
            // Taking the first hint out of the list keeps it from also showing as a chip, and
            // commitSearch searches it when the query is empty.
            binding.b.hint = searchHints.removeAt(0)
        }
        hintAdapter.replaceItems(searchHints)

        intent.getStringExtra("search_user").orEmpty().takeIf { it.isNotBlank() }?.let {
            commitSearch(it)
        }
    }

    override fun initWithBundle(bundle: Bundle?) {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // While binding.c is visible, back calls showSearchHome instead of closing the
                    // screen.
                    if (binding.c.visibility == View.VISIBLE) {
                        showSearchHome()
                        return
                    }
                    finish()
                }
            }
        )

        binding.b.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.e.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                }

                override fun afterTextChanged(s: Editable?) = Unit
            }
        )
        binding.b.setOnEditorActionListener(SearchEditorActionListener(this, 5))
        binding.h.layoutManager = GridLayoutManager(this, 4)
        binding.h.adapter = historyAdapter.apply {
            listener = this@RoadBookSearchActivity::commitSearch
        }
        binding.i.layoutManager = GridLayoutManager(this, 4)
        binding.i.adapter = hintAdapter.apply {
            listener = this@RoadBookSearchActivity::commitSearch
        }

        // Load-more is switched off on binding.k, and later pages go only through
        // resultRefreshHost.
        binding.k.setHeaderHeight(52f)
        binding.k.setEnableLoadMore(false)
        binding.k.setEnableAutoLoadMore(false)
        binding.j.layoutManager = LinearLayoutManager(this)
        binding.j.itemAnimator = null
        binding.j.adapter = routeAdapter.apply {
            listener = { route ->
                appNavigator.openRoadBookRoute(this@RoadBookSearchActivity, route)
            }
        }
        // The host asks for ten items per page and passes each PageRequest to
        // requestSearchRoutePage.
        resultRefreshHost = RefreshLoadMoreHost(
            refreshLayout = binding.k,
            adapter = routeAdapter,
            pageSize = 10,
        ).apply {
            listener = this@RoadBookSearchActivity::requestSearchRoutePage
            bindRefreshLayout()
        }

        binding.d.setOnClickListener { finish() }
        binding.l.setOnClickListener { finish() }
        binding.e.setOnClickListener(RoadBookSearchClickListener(this, 2))
        binding.tvClearHistory.setOnClickListener(RoadBookSearchClickListener(this, 3))
        // A blank field returns here before commitSearch is called, so this button never uses the
        // hint fallback.
        binding.f.setOnClickListener {
            val value = binding.b.text?.toString().orEmpty()
            if (value.isBlank()) return@setOnClickListener
            commitSearch(value)
        }

        showKeyboard(binding.b)
    }

    internal fun commitSearch(rawValue: String) {
        // An empty query falls back to the hint a caller handed (the layout's own hint is a prompt, not a keyword)
        val hint = binding.b.hint?.toString().orEmpty().takeUnless { it == getString(R.string.road_book_search_hint) }
        // With rawValue "  " and an intent hint "trail", the value becomes "trail"; with the
        // default hint the value stays "" and the method returns.
        val value = rawValue.trim().ifBlank { hint.orEmpty() }.trim()
        if (value.isBlank()) return

        // Removing the keyword first moves a repeat to the front: committing "b" to [a, b, c]
        // gives [b, a, c]. A ninth entry is dropped from the end.
        searchHistory.remove(value)
        searchHistory.add(0, value)
        while (searchHistory.size > 8) {
            searchHistory.removeAt(searchHistory.lastIndex)
        }
        appStore.putString("search_history", gson.toJson(searchHistory))
        historyAdapter.replaceItems(searchHistory)

        // The field is rewritten so that a keyword taken from the hint shows up as actual text.
        binding.b.setText(value)
        binding.b.setSelection(value.length)
        hideSoftInput(binding.b)
        binding.g.visibility = View.GONE
        binding.c.visibility = View.VISIBLE
        binding.n.text = getString(R.string.search_current_keyword, value)
        currentKeyword = value
        binding.m.visibility = View.GONE
        // The old results are cleared and the pending request is cancelled before the host resets.
        // This keeps a response for the previous keyword out of the new list.
        routeAdapter.replaceItems(emptyList())
        searchJob?.cancel()
        resultRefreshHost.reset()
        resultRefreshHost.loadInitialIfEmpty()
    }

    /**
     * Only visibility changes here; the results, currentKeyword and any running request stay as
     * they are.
     */
    internal fun showSearchHome() {
        binding.c.visibility = View.GONE
        binding.g.visibility = View.VISIBLE
        binding.m.visibility = View.GONE
    }

    /**
     * Each call replaces searchJob, so only the latest request can be cancelled.
     */
    private fun requestSearchRoutePage(request: PageRequest) {
        searchJob = lifecycleScope.launch {
            when (
                val result = roadBookRepository.searchRoutePage(
                    page = request.page,
                    pageSize = request.pageSize,
                    keyword = currentKeyword,
                )
            ) {
                is NetworkResult.Success -> {
                    // A success that carries no data still ends the loading state, and binding.m
                    // appears only when nothing is listed yet.
                    val page = result.data ?: run {
                        resultRefreshHost.finishLoading(request.trigger)
                        if (routeAdapter.itemCount == 0) {
                            binding.m.visibility = View.VISIBLE
                        }
                        return@launch
                    }
                    resultRefreshHost.onPageLoaded(request.trigger, page)
                    // An empty page shows binding.m only on the first load or a refresh; an empty
                    // load-more keeps the rows already shown.
                    binding.m.visibility = if (page.items.isEmpty() && request.trigger != PageLoadTrigger.LOAD_MORE) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }

                is NetworkResult.Failure -> {
                    // On failure the loading state ends, the message is shown as a toast, and any
                    // rows already loaded stay.
                    resultRefreshHost.finishLoading(request.trigger)
                    showToast(result.message)
                    if (routeAdapter.itemCount == 0) {
                        binding.m.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

}
