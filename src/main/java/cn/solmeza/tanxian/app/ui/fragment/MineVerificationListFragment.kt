/*
 * Shows a list of verification records whose contents come entirely from
 * MineVerificationViewModel. Setup, pull-to-refresh, tab clicks and later resumes all call
 * loadVerificationList with the fixed type and a status filter. Each uiState the view model emits
 * is collected in onObserve and passed to renderState, which replaces the adapter items, switches
 * between the list and the empty view, and ends the refresh. Tapping an item with a code opens
 * MineVerificationDetailActivity.
 */
package cn.solmeza.tanxian.app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.FragmentMineVerificationBinding
import cn.solmeza.tanxian.app.ui.activity.mine.MineVerificationDetailActivity
import cn.solmeza.tanxian.app.ui.adapter.MineVerificationAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.MineVerificationUiState
import cn.solmeza.tanxian.app.ui.viewmodel.MineVerificationViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MineVerificationListFragment : Hilt_MineVerificationListFragment<FragmentMineVerificationBinding, MineVerificationViewModel>() {

    private val viewModel get() = getViewModel() as MineVerificationViewModel

    override fun getViewModelClass() = MineVerificationViewModel::class.java
    private val adapter = MineVerificationAdapter()
    /**
     * Read lazily because arguments can't be read at construction; a missing "arg_verification_status" falls
     * back to 1, and requireArguments() throws when the fragment has no arguments at all.
     */
    private val type: Int by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getInt("arg_verification_status", 1) }
    /**
     * 0 selects the g tab and 1 selects the h tab; tabStatus and the click handlers map these to
     * status 1 and 2.
     */
    private var tabType = 0
    /**
     * initViews sets this back to true, so the onResume right after setup skips its reload.
     */
    private var firstLoad = true

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineVerificationBinding = FragmentMineVerificationBinding.inflate(inflater, container, false)

    override fun initViews() {
        firstLoad = true
        // tabType starts at 0, so the status is 1 when type is 1 and null otherwise.
        viewModel.loadVerificationList(type, tabStatus(), false)
    }

    override fun initWithBundle(bundle: Bundle?) {
        binding.b.visibility = if (type == 1) View.VISIBLE else View.GONE
        updateTabStyle()
        // tabType is set first so that updateTabStyle and later tabStatus calls both match the
        // clicked tab.
        binding.g.setOnClickListener { tabType = 0; updateTabStyle(); viewModel.loadVerificationList(type, 1, false) }
        binding.h.setOnClickListener { tabType = 1; updateTabStyle(); viewModel.loadVerificationList(type, 2, false) }

        binding.d.setHeaderHeight(64f)
        binding.d.setHeaderTriggerRate(1f)
        binding.d.autoRefresh()
        binding.d.setDragRate(0.76f)
        binding.d.setReboundDuration(220)
        binding.d.setEnableOverScrollBounce(false)
        binding.d.setEnableAutoLoadMore(false)
        binding.d.setOnRefreshListener { viewModel.loadVerificationList(type, tabStatus(), true) }

        // An item with a null or blank code only shows a toast. Any other item opens the detail
        // screen with its code and source type 1.
        adapter.listener = { item ->
            val code = item.code.orEmpty()
            if (code.isBlank()) {
                showToast(getString(R.string.toast_mine_verify_code_blank))
            } else {
                val intent = Intent(requireContext(), MineVerificationDetailActivity::class.java)
                intent.putExtra("extra_code", code)
                intent.putExtra("extra_source_type", 1)
                startActivity(intent)
            }
        }
        binding.e.layoutManager = LinearLayoutManager(requireContext())
        binding.e.itemAnimator = null
        binding.e.adapter = adapter
        // Renders a default state before anything is emitted, so the adapter and visibilities
        // start from that state's default fields.
        renderState(MineVerificationUiState())
    }

    fun enableLazyLoad(): Boolean = true

    override suspend fun onObserve(scope: CoroutineScope) {
        // Each emitted state replaces the whole list. Collection runs in the scope that the base
        // class passes in.
        scope.launch { viewModel.uiState.collect { renderState(it) } }
    }

    override fun onResume() {
        super.onResume()
        // The initial load already ran, so only later resumes reload the list.
        if (firstLoad) {
            firstLoad = false
            return
        }
        viewModel.loadVerificationList(type, tabStatus(), true)
    }

    // Status filter of the selected tab; only the type 1 list is filtered.
    private fun tabStatus(): Int? {
        if (type != 1) {
            return null
        }
        // For example, type 1 with tabType 1 gives 2, and type 2 gives null whichever tab is
        // selected.
        return if (tabType == 0) 1 else 2
    }

    private fun updateTabStyle() {
        // The two buttons get swapped backgrounds and text colours, so only the selected tab shows
        // the primary background with white text.
        val active = tabType == 0
        binding.g.setBackgroundResource(if (active) R.drawable.bg_btn_round_primary_12 else R.drawable.bg_btn_round_line_12)
        binding.g.setTextColor(requireContext().getColor(if (active) R.color.white else R.color.color_222222))
        binding.h.setBackgroundResource(if (active) R.drawable.bg_btn_round_line_12 else R.drawable.bg_btn_round_primary_12)
        binding.h.setTextColor(requireContext().getColor(if (active) R.color.color_222222 else R.color.white))
    }

    private fun renderState(state: MineVerificationUiState) {
        adapter.replaceItems(state.items)
        // The empty view needs both showEmpty and no loading in progress, so it stays hidden
        // during a load. d is hidden whenever the empty view shows.
        val showEmpty = state.showEmpty && !state.loading
        binding.c.visibility = if (showEmpty) View.VISIBLE else View.GONE
        binding.d.visibility = if (showEmpty) View.GONE else View.VISIBLE
        // finishRefresh runs only once the state is no longer refreshing, so the refresh indicator
        // stays up during a reload.
        if (!state.refreshing) binding.d.finishRefresh()
        // A blank emptyMessage falls back to the default empty text.
        binding.f.text = state.emptyMessage.ifBlank { getString(R.string.empty_mine_verification) }
    }

    companion object
}
