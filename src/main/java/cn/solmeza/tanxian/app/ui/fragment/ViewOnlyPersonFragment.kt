/*
 * Shows a report's people in read-only form. It takes the report code, asks the shared view model
 * to load the people, and redraws each time the view model's state flow emits. The first item with
 * type 1 fills the summary row, which can open a detail screen. Items with type 2 fill the list,
 * where a tap hides or shows a phone number or requests more info by id. After each update the
 * page navigation is bound again through ReportingViewOnlyUiHelper.
 */
package cn.solmeza.tanxian.app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.ReportingViewOnlyPersonItemBean
import cn.solmeza.tanxian.app.databinding.FragmentViewOnlyPersonBinding
import cn.solmeza.tanxian.app.ui.activity.ViewOnlyOrgDetailActivity
import cn.solmeza.tanxian.app.ui.activity.ViewOnlyReportingActivity
import cn.solmeza.tanxian.app.ui.adapter.ViewOnlyPersonAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingPostSubmitViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch


@AndroidEntryPoint
class ViewOnlyPersonFragment :
    Hilt_ViewOnlyPersonFragment<FragmentViewOnlyPersonBinding, ReportingPostSubmitViewModel>(),
    ReportingViewOnlyBottomController {
    private val adapter = ViewOnlyPersonAdapter()
    /**
     * Stays empty until initViews runs; the click handlers read it later for requests and the
     * detail intent.
     */
    internal var reportCode: String = ""
    /**
     * Set again on each emission to the first type-1 item, or null when none exists.
     */
    internal var selectedItem: ReportingViewOnlyPersonItemBean? = null

    private val viewModel get() = getViewModel() as ReportingPostSubmitViewModel

    override fun getViewModelClass() = ReportingPostSubmitViewModel::class.java

    override fun isDiscoverFragment(): Boolean = true

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentViewOnlyPersonBinding {
        return FragmentViewOnlyPersonBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // A non-blank "code" argument is used; otherwise the host activity's code is used if it is
        // a ViewOnlyReportingActivity, and an empty string if not.
        reportCode = requireArguments().getString("code").orEmpty().ifBlank {
            (activity as? ViewOnlyReportingActivity)?.code.orEmpty()
        }
        viewModel.loadViewOnlyPerson(reportCode)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        binding.rvPerson.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPerson.adapter = adapter
        // Each tap goes one step: a visible phone is hidden; a plain phone already held is shown
        // without a request; otherwise the row's id and position go to the view model.
        adapter.clickListener = items@{ position, item ->
            if (item.isPhoneVisible) {
                item.isPhoneVisible = false
                adapter.notifyItemChanged(position)
                return@items
            }

            val plainPhone = item.plainPhone
            if (!plainPhone.isNullOrBlank()) {
                item.isPhoneVisible = true
                adapter.notifyItemChanged(position)
                return@items
            }

            // A null id becomes 0, so it gets the same toast as an id of 0 or -3.
            val personId = item.id ?: 0
            if (personId <= 0) {
                showToast(getString(R.string.statistics_person_id_empty_tips))
                return@items
            }

            viewModel.loadViewOnlyPersonPlainInfo(
                personId,
                position,
                reportCode
            )
        }
        binding.llPersonInfo.setOnClickListener {
            // No selection gives id 0; only positive ids open the detail screen, always as an org.
            val id = selectedItem?.id ?: 0
            if (id > 0) {
                startActivity(
                    Intent(requireContext(), ViewOnlyOrgDetailActivity::class.java)
                        .putExtra("id", id)
                        .putExtra("code", reportCode)
                        .putExtra("is_org", 1)
                )
            }
        }
    }

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.uiStateFlow.collect {
                // Emissions without person data are skipped, so the last binding stays on screen.
                val response = it.viewOnlyPerson ?: return@collect
                // Only the first type-1 item is used; any later ones are ignored.
                val currentItem = response.sonData.orEmpty().firstOrNull { item -> item.type == 1 }
                selectedItem = currentItem
                // The row is hidden when there is no type-1 item or its realName is null, though
                // the name text is still filled with an empty string.
                binding.llPersonInfo.visibility =
                    if (currentItem?.realName != null) View.VISIBLE else View.GONE
                binding.tvPersonName.text = getString(R.string.view_only_person_name, currentItem?.realName.orEmpty())
                // Only checkStatus 2 shows the status label.
                binding.tvCheckStatus.visibility = if (currentItem?.checkStatus == 2) View.VISIBLE else View.GONE

                val personList = response.sonData.orEmpty()
                    .filter { item -> item.type == 2 }
                adapter.replaceItems(personList)
                onBottomAction()
            }
        }
    }

    companion object {

    }

    override fun onBottomAction() {
        // The binding is only valid while the view exists, so calls made before the view is
        // created or after it is destroyed do nothing.
        if (view == null) return
        // Reads the current state instead of waiting for a new one; status and statusStr are null
        // before any person data arrives.
        val response = viewModel.uiStateFlow.value.viewOnlyPerson
        ReportingViewOnlyUiHelper.bindPageNavigation(
            activity as? ViewOnlyReportingActivity,
            binding.tvTitle,
            binding.ivPrev,
            binding.tvNext,
            binding.ivBottomAction,
            response?.status,
            response?.statusStr
        )
    }
}
