/*
 * Shows a paged, searchable list of adventures that can be filtered by an area and a project, each
 * picked from a drop-down grid popup. Every load goes through requestList. It cancels the previous
 * job and sends the current page, the filters and the search text. On success it rebuilds both
 * filter lists from the response, then replaces or appends list rows. refreshList resets paging to
 * page 1 and runs on pull-to-refresh, the keyboard search action and every filter choice.
 * Load-more bumps pageIndex and rolls it back on failure.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.datasource.remote.HomeRemoteDataSource
import cn.solmeza.tanxian.app.data.model.HomeAdventureAreaBean
import cn.solmeza.tanxian.app.data.model.HomeAdventureProjectItem
import cn.solmeza.tanxian.app.databinding.ActivityHomeAdventureListBinding
import cn.solmeza.tanxian.app.ui.adapter.HomeAdventureAdapter
import cn.solmeza.tanxian.app.ui.adapter.HomeAdventureFilterAdapter
import cn.solmeza.tanxian.baselib.network.NetworkResult

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeAdventureListActivity : Hilt_HomeAdventureListActivity<ActivityHomeAdventureListBinding>() {

    @Inject
    lateinit var homeRemoteDataSource: HomeRemoteDataSource

    private val listAdapter = HomeAdventureAdapter()
    private var requestJob: Job? = null
    /**
     * Holds the popup that is currently showing. Its dismiss listener sets this back to null, so a
     * non-null value means a filter popup is open.
     */
    var filterPopup: PopupWindow? = null
    /**
     * The default area and the DEFAULT_FLAG project start as the selection, and the option lists
     * hold only these until the first successful response fills them in.
     */
    private var selectedArea = HomeAdventureAreaBean()
    private var selectedProject = HomeAdventureProjectItem(DEFAULT_FLAG, "全部")
    private var areaList = listOf(selectedArea)
    private var projectList = listOf(selectedProject)
    /**
     * One-based page number. refreshList resets it to 1, and load-more raises it before the
     * request is sent.
     */
    private var pageIndex = 1

    override fun createBinding(inflater: LayoutInflater): ActivityHomeAdventureListBinding {
        return ActivityHomeAdventureListBinding.inflate(inflater)
    }

    override fun preCreate() {
        window.statusBarColor = Color.WHITE
        setLightStatusBar(true)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Returning true consumes the search action or Enter key. Any other editor action returns
        // false and is left to the default handling.
        binding.etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                refreshList()
                true
            } else {
                false
            }
        }
        updateFilterLabels()
        binding.llSecondary.setOnClickListener {
            // The popup gets a copy of the options plus the current area's value to highlight. The
            // choice comes back typed as Any, so it is cast to the area type.
            showFilterPopup(binding.llSecondary, ArrayList<Any>(areaList), selectedArea.value, R.dimen.height_160) { item ->
                selectedArea = item as HomeAdventureAreaBean
                updateFilterLabels()
                refreshList()
            }
        }
        binding.llThird.setOnClickListener {
            showFilterPopup(binding.llThird, ArrayList<Any>(projectList), selectedProject.id, R.dimen.height_270) { item ->
                selectedProject = item as HomeAdventureProjectItem
                updateFilterLabels()
                refreshList()
            }
        }
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.itemAnimator = null
        binding.rvList.adapter = listAdapter
        binding.rvList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Leaves a 4-pixel gap above every row, given in raw pixels rather than a
                // dimension resource.
                outRect.top = 4
            }
        })
        listAdapter.listener = { }
        listAdapter.onItemClick = { item ->
            startActivity(Intent(this, HomeAdventureDetailActivity::class.java).putExtra("home_adventure_detail_id", item.id))
        }
        listAdapter.onVisibilityClick = { item ->
            val selection = item.toPoiSelection(true)
            if (!selection.hasValidLocation) showToast(getString(R.string.home_adventure_route_invalid))
            else startActivity(HomeMultiRouteActivity.createIntent(this, selection))
        }
        binding.refreshLayout.setOnRefreshListener {
            refreshList()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // A first page still loading must land before the next page is asked for.
            if (binding.progressBar.visibility == View.VISIBLE) {
                // Ends the load-more indicator without touching pageIndex, so no page is skipped.
                binding.refreshLayout.finishLoadMore()
                return@setOnLoadMoreListener
            }
            // Raised before the request; the failure branch lowers it again.
            pageIndex++
            requestList(false)
        }
        requestList(true)
    }

    internal fun refreshList() {
        // Clearing the footer state and the no-more-data flag lets load-more work again after an
        // earlier short page ended it.
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.setNoMoreData(false)
        pageIndex = 1
        requestList(true)
    }

    private fun updateFilterLabels() {
        binding.tvSecondary.text = getString(R.string.ad_secondary_area, selectedArea.label)
        binding.tvThird.text = getString(R.string.ad_third_area, selectedProject.text)
    }

    private fun requestList(isRefresh: Boolean) {
        // Cancelling the running job stops a slower earlier response from overwriting rows
        // requested with newer filters or a reset page.
        requestJob?.cancel()
        val currentPage = pageIndex
        // Only a refresh shows progressBar, and the load-more listener reads that visibility to
        // tell whether a first page is still pending.
        binding.progressBar.visibility = if (isRefresh) View.VISIBLE else View.GONE
        requestJob = lifecycleScope.launch {
            val result = homeRemoteDataSource.searchHomeAdventures(
                currentPage,
                selectedArea.value,
                selectedProject.takeIf { it.id != DEFAULT_FLAG }?.text.orEmpty(),
                binding.etSearch.text?.toString().orEmpty()
            )
            binding.progressBar.visibility = View.GONE
            when (result) {
                is NetworkResult.Success -> {
                    val data = result.data
                    val provinces = data?.province.orEmpty()
                    val projects = data?.project.orEmpty()
                    // Both option lists are rebuilt on every successful response, each with a
                    // fresh default entry at the front.
                    areaList = listOf(HomeAdventureAreaBean()) + provinces
                    // Project ids are positions in the response plus one. For example, projects
                    // ["A","B"] become ids 1 and 2, after the default id 0.
                    projectList = listOf(HomeAdventureProjectItem(DEFAULT_FLAG, "全部")) +
                        projects.mapIndexed { index, value ->
                            HomeAdventureProjectItem(index + 1, value)
                        }
                    val list = data?.list.orEmpty()
                    if (isRefresh) {
                        listAdapter.replaceItems(list)
                        binding.refreshLayout.finishRefresh()
                        // A page with fewer than 6 rows counts as the last one. For example, 4
                        // rows on page 1 turns load-more off at once.
                        if (list.size < 6) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        listAdapter.appendItems(list)
                        if (list.size < 6) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore()
                        }
                    }
                }
                is NetworkResult.Failure -> {
                    if (isRefresh) binding.refreshLayout.finishRefresh()
                    else binding.refreshLayout.finishLoadMore()
                    // Only a failed load-more rolls the page back, so the next pull asks for the
                    // same page again.
                    if (!isRefresh) pageIndex--
                    showToast(result.message)
                }
            }
        }
    }

    private fun showFilterPopup(
        anchor: LinearLayout,
        items: ArrayList<Any>,
        selectedId: Int,
        heightRes: Int,
        onSelected: (Any) -> Unit
    ) {
        // Closing any open popup first keeps at most one filter popup on screen.
        filterPopup?.dismiss()
        val recyclerView = RecyclerView(this)
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.setPadding(5, 5, 5, 5)
        val adapter = HomeAdventureFilterAdapter()
        adapter.selectedId = selectedId
        // Both option types map to an adapter Item of id and text. Any element that is not an area
        // bean is cast to a project item.
        adapter.replaceItems(items.map {
            if (it is HomeAdventureAreaBean) HomeAdventureFilterAdapter.Item(it.value, it.label)
            else (it as HomeAdventureProjectItem).let { p -> HomeAdventureFilterAdapter.Item(p.id, p.text) }
        })
        adapter.listener = { item ->
            filterPopup?.dismiss()
            onSelected(items[adapter.items.indexOf(item)])
        }
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: android.view.View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.set(5, 5, 5, 5)
            }
        })
        // Width matches the parent, height comes from the given dimension resource, and true makes
        // the popup focusable.
        val popup = PopupWindow(
            recyclerView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(heightRes),
            true
        )
        popup.isOutsideTouchable = true
        popup.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // Clearing the field on every dismissal, whether from a choice, an outside touch or a new
        // popup, keeps it from pointing at a closed window.
        popup.setOnDismissListener {
            filterPopup = null
        }
        popup.showAsDropDown(anchor)
        filterPopup = popup
    }

    override fun onDestroy() {
        // Cancelling the job and closing the popup here stops late results from reaching views of
        // a destroyed activity.
        requestJob?.cancel()
        filterPopup?.dismiss()
        super.onDestroy()
    }

    companion object {
        /**
         * Id of the default project entry. It is never sent as a project name in a request.
         */
        const val DEFAULT_FLAG = 0
    }
}
