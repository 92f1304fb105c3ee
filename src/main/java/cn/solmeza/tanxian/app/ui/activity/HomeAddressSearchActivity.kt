/*
 * Runs a paged keyword place search and shows the results in a list inside a pull-to-refresh
 * layout. The keyboard search action and pull-down both reset to page 1 and call searchAddress
 * with refresh set, which replaces the list. Pull-up moves to the next page and appends to the
 * list. The fields searching, pageIndex and hasMore are shared between the listeners and the
 * search coroutine. Each new search cancels the previous job before it launches.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.HomeSearchPoiSelection
import cn.solmeza.tanxian.app.data.model.HomeSearchPoiSource
import cn.solmeza.tanxian.app.databinding.ActivityHomeAddressSearchBinding
import cn.solmeza.tanxian.app.manager.MapGeoSearchGateway
import cn.solmeza.tanxian.app.ui.adapter.HomeSearchPoiAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ActionDispatcher

/**
 * Keyword place search with paging. Tapping a result opens the multi-route screen for that place, or
 * returns it to the screen that asked for it.
 */
@AndroidEntryPoint
class HomeAddressSearchActivity : Hilt_HomeAddressSearchActivity<ActivityHomeAddressSearchBinding>() {
    @Inject
    lateinit var mapGeoSearchGateway: MapGeoSearchGateway
    private val poiAdapter = HomeSearchPoiAdapter()
    private var searchJob: Job? = null
    /**
     * Set while a request is in flight and cleared once its result arrives; restartSearch refuses
     * to start while it is set.
     */
    private var searching = false
    /**
     * One-based page number; it is increased before a load-more and put back if that request
     * fails.
     */
    private var pageIndex = 1
    /**
     * Counted after places without a location are filtered out, so a page of 20 with 3 dropped
     * yields 17, and paging then stops.
     */
    private var hasMore = true

    override fun createBinding(inflater: LayoutInflater): ActivityHomeAddressSearchBinding =
        ActivityHomeAddressSearchBinding.inflate(inflater)

    override fun preCreate() {
        window.statusBarColor = Color.WHITE
        setLightStatusBar(true)
    }

    override fun initWithBundle(bundle: Bundle?) {
        binding.rvSearch.layoutManager = LinearLayoutManager(this)
        binding.rvSearch.itemAnimator = null
        binding.rvSearch.adapter = poiAdapter
        // Opened for a result (a route end's picker), the pick goes back to the caller; otherwise it
        // opens the route screen for that place.
        poiAdapter.listener = {
            if (callingActivity != null) ActionDispatcher(this, 15).invoke(it)
            else startActivity(HomeMultiRouteActivity.createIntent(this, it))
        }
        binding.refreshLayout.setOnRefreshListener { pageIndex = 1; hasMore = true; searchAddress(true) }
        // With no further pages, the layout is put into its no-more-data state and no request is
        // sent.
        binding.refreshLayout.setOnLoadMoreListener { if (!hasMore) binding.refreshLayout.finishLoadMoreWithNoMoreData() else { pageIndex++; searchAddress(false) } }
        // Only the search action is consumed; any other editor action returns false and keeps its
        // default handling.
        binding.etKeyword.setOnEditorActionListener { _, actionId, _ -> if (actionId == EditorInfo.IME_ACTION_SEARCH) { restartSearch(); true } else false }
        binding.ivCancel.setOnClickListener { finish() }
        // Clears only the shown results; the keyword and paging state are unchanged.
        binding.tvClear.setOnClickListener { poiAdapter.replaceItems(emptyList()) }
        // Posted so that the keyboard request runs after the field is attached to the window.
        binding.etKeyword.post { showKeyboard(binding.etKeyword) }
    }

    /**
     * Unlike pull-to-refresh, which calls searchAddress directly and cancels any running search,
     * this ignores blank keywords and does nothing while a search is running.
     */
    fun restartSearch() { if (!binding.etKeyword.text?.toString().orEmpty().trim().isBlank() && !searching) { pageIndex = 1; hasMore = true; searchAddress(true) } }

    private fun searchAddress(refresh: Boolean) {
        val keyword = binding.etKeyword.text?.toString().orEmpty().trim()
        // The refresh or load-more indicator is still finished, so the layout does not stay in its
        // loading state.
        if (keyword.isBlank()) { if (refresh) binding.refreshLayout.finishRefresh() else binding.refreshLayout.finishLoadMore(); return }
        // The progress bar is shown only for first-page searches.
        searchJob?.cancel(); searching = true; binding.pbLoading.isVisible = refresh
        searchJob = lifecycleScope.launch {
            val result = mapGeoSearchGateway.searchPlaces(keyword = keyword, city = null, pageNum = pageIndex)
            // Places without a usable location are left out of the list
            val list = result.data.orEmpty().map { HomeSearchPoiSelection(it.name, it.address, it.id, it.point.latitude, it.point.longitude, HomeSearchPoiSource.AMAP) }.filter { it.hasValidLocation }
            searching = false; binding.pbLoading.isVisible = false
            if (refresh) binding.refreshLayout.finishRefresh() else binding.refreshLayout.finishLoadMore()
            // A failed load-more undoes the page increment, so the next pull-up asks for the same
            // page; a failed refresh leaves the current list as it is.
            if (!result.success) { if (!refresh) pageIndex--; showToast(getString(R.string.map_place_search_failed)); return@launch }
            hasMore = list.size >= 20
            if (refresh) { poiAdapter.replaceItems(list); if (list.isEmpty()) showToast(getString(R.string.home_search_no_result)) }
            else if (list.isEmpty()) { showToast(getString(R.string.home_no_more_search_result)); hasMore = false } else poiAdapter.appendItems(list)
        }
    }

    /**
     * Cancels a search that is still running, so its result is not applied while the activity is
     * torn down.
     */
    override fun onDestroy() { searchJob?.cancel(); super.onDestroy() }
    companion object { const val DEFAULT_FLAG = 0 }
}
