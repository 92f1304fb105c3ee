/*
 * Lists adventure record types so the user can start a new reporting form for one, and opens a
 * bottom sheet of saved drafts. initWithBundle sets up the header and the menu list, and initViews
 * asks the view model to load the menu. onObserve collects two streams: uiState sets the header
 * draft count, the menu items and the empty label, while events2 opens, updates or leaves the
 * draft sheet. onResume refreshes the draft count each time the screen comes back.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.AdventureTypeBean
import cn.solmeza.tanxian.app.data.model.DraftListItemBean
import cn.solmeza.tanxian.app.databinding.ActivityAdventureMenuBinding
import cn.solmeza.tanxian.app.databinding.DialogReportingDraftBinding
import cn.solmeza.tanxian.app.ui.adapter.AdventureMenuAdapter
import cn.solmeza.tanxian.app.ui.adapter.ReportingDraftAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.AdventureDraftEvent
import cn.solmeza.tanxian.app.ui.viewmodel.AdventureRecordMenuViewModel
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AdventureRecordMenuHandler

@AndroidEntryPoint
class AdventureRecordMenuActivity :
    Hilt_AdventureRecordMenuActivity<ActivityAdventureMenuBinding, AdventureRecordMenuViewModel>() {

    private val viewModel get() = getViewModel() as AdventureRecordMenuViewModel

    override fun getViewModelClass() = AdventureRecordMenuViewModel::class.java

    private val menuAdapter = AdventureMenuAdapter()
    /**
     * Holds the sheet's binding only while the sheet is open. It is cleared on dismiss and in
     * onDestroy, so a DraftDeleted event only touches the views of an open sheet.
     */
    @JvmField var draftDialogBinding: DialogReportingDraftBinding? = null
    private val draftAdapter = ReportingDraftAdapter().apply {
        draftItems = emptyList()
    }
    @JvmField var bottomSheetDialog: CommonBottomSheetDialog? = null
    private var menuItems: List<AdventureTypeBean> = emptyList()

    override fun createBinding(inflater: LayoutInflater) = ActivityAdventureMenuBinding.inflate(inflater)

    // This screen shows the loading dialog while its view model loads.
    override fun isAdventureRecordMenu(): Boolean = true

    override fun initWithBundle(savedInstanceState: Bundle?) {
        setLightStatusBar(true)
        binding.headerView.setTitle(getString(R.string.adventure_menu_title))
        binding.headerView.setStatusBarInsetEnabled(true)
        // Shows the no-draft title until the first uiState arrives.
        updateTitle(0)
        binding.rvMenu.layoutManager = LinearLayoutManager(this)
        binding.rvMenu.itemAnimator = null
        binding.rvMenu.adapter = menuAdapter
        menuAdapter.listener = ::handleMenuClick
    }

    override fun initViews() {
        viewModel.loadMenu()
    }

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.uiState.collect { uiState ->
                updateTitle(uiState.draftCount)
                // The equality check skips rebuilding the list when an emission only changes the
                // draft count or the empty text.
                if (uiState.menuItems != menuItems) {
                    menuItems = uiState.menuItems
                    menuAdapter.replaceItems(uiState.menuItems)
                }
                // A blank message from the state falls back to the default empty string.
                binding.tvEmpty.text = uiState.emptyMessage.ifBlank {
                    getString(R.string.adventure_menu_empty)
                }
                binding.tvEmpty.isVisible = uiState.showEmpty
            }
        }
        scope.launch {
            viewModel.events2.collect(::handleDraftEvent)
        }
    }

    private fun handleMenuClick(bean: AdventureTypeBean) {
        // The content array is copied into an ArrayList so it goes in as a Serializable extra.
        // is_new marks a fresh form rather than a draft.
        startActivity(
            Intent(this, ReportingFormActivity::class.java)
                .putExtra("is_new", true)
                .putExtra("cate", bean.id)
                .putExtra("content_list", ArrayList(bean.contentArr))
        )
    }

    private fun handleDraftEvent(event: AdventureDraftEvent) {
        when (event) {
            is AdventureDraftEvent.ShowDraftList -> {
                showDraftList(event.items)
            }
            is AdventureDraftEvent.DraftDeleted -> {
                // draftItems may be null, hence orEmpty. For example, items with ids 1, 2 and 3
                // and event.id 2 leave 1 and 3. An unknown id leaves the list unchanged.
                val nextItems = draftAdapter.draftItems.orEmpty().filterNot { item -> item.id == event.id }
                draftAdapter.draftItems = nextItems
                draftAdapter.replaceItems(nextItems)
                // When the last draft is removed, the empty layout replaces the list.
                draftDialogBinding?.let { dialogBinding ->
                    val isEmpty = draftAdapter.draftItems.orEmpty().isEmpty()
                    dialogBinding.layoutEmpty.isVisible = isEmpty
                    dialogBinding.rvDraft.isVisible = !isEmpty
                }
            }
            is AdventureDraftEvent.OpenDraftForm -> {
                // The sheet is dismissed first so it is not still open when the user returns from
                // the form.
                bottomSheetDialog?.dismiss()
                startActivity(
                    ReportingFormActivity.createIntent(
                        event.cate,
                        this,
                        event.code,
                        event.contentList,
                    )
                )
            }
        }
    }

    private fun showDraftList(items: List<DraftListItemBean>) {
        // A new binding is inflated for each sheet and stored so that DraftDeleted can toggle its
        // views.
        val dialogBinding = DialogReportingDraftBinding.inflate(layoutInflater).also {
            draftDialogBinding = it
        }
        draftAdapter.draftItems = items
        draftAdapter.replaceItems(draftAdapter.draftItems.orEmpty())
        // Only non-null ids reach deleteDraft. Tapping delete on an item without an id does
        // nothing.
        draftAdapter.listener = { it.id?.let(viewModel::deleteDraft) }
        draftAdapter.itemListener = AdventureRecordMenuHandler(this, 0)
        dialogBinding.rvDraft.layoutManager = LinearLayoutManager(this)
        dialogBinding.rvDraft.itemAnimator = null
        dialogBinding.rvDraft.adapter = draftAdapter
        dialogBinding.ivClose.setOnClickListener {
            bottomSheetDialog?.dismiss()
        }
        dialogBinding.layoutEmpty.isVisible = items.isEmpty()
        dialogBinding.rvDraft.isVisible = items.isNotEmpty()
        // If showBottomSheet returns null, no dismiss listener is set and bottomSheetDialog stays
        // null.
        bottomSheetDialog = CommonDialogs.showBottomSheet(
            this,
            dialogBinding.root,
            false,
            false,
        )?.apply {
            setOnDismissListener {
                draftDialogBinding = null
            }
        }
    }

    private fun updateTitle(draftCount: Int) {
        // For example, a count of 0 gives the no-draft text, and a count of 3 is formatted into
        // the count string.
        val title = if (draftCount <= 0) {
            getString(R.string.adventure_menu_no_draft)
        } else {
            getString(R.string.adventure_menu_draft_count, draftCount)
        }
        // The action is set again on every emission. Tapping it only calls requestDraftDialog, and
        // the sheet opens on a later ShowDraftList event.
        binding.headerView.showAction(
            text = title,
            color = getColor(R.color.theme_ding_hong_600),
            listener = { viewModel.requestDraftDialog() },
        )
    }

    /**
     * The sheet is dismissed and both references are dropped before super.onDestroy, so they do
     * not outlive the activity.
     */
    override fun onDestroy() {
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
        draftDialogBinding = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume keeps the count current after changes made while another
        // screen was in front.
        viewModel.refreshDraftCount()
    }
}
