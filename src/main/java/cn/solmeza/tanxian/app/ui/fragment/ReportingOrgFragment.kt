/*
 * Drives the organisation and personnel step of the reporting form. The fragment shares a
 * ReportingFormViewModel with its host activity. On each resume it asks that view model for the
 * plan, the organisation and the people of the current reporting code. It then redraws the
 * personnel list and the organisation views from each uiState emission. Taps lead to the add or
 * edit organisation screen or to helper listeners. A ShowSuccess event hands off to the
 * member-sending screen and finishes the host activity.
 */
package cn.solmeza.tanxian.app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.ReportingPersonnelItemBean
import cn.solmeza.tanxian.app.databinding.FragmentReportingOrgBinding
import cn.solmeza.tanxian.app.manager.AdventureReportingSessionManager
import cn.solmeza.tanxian.app.ui.activity.ReportingAddOrgActivity
import cn.solmeza.tanxian.app.ui.activity.ReportingSendMemberActivity
import cn.solmeza.tanxian.app.ui.adapter.ReportingOrgPersonnelAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingFormEvent
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingFormViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import unnamed.ReportingOrgActions
import unnamed.ReportingOrgClickListener

@AndroidEntryPoint
class ReportingOrgFragment : Hilt_ReportingOrgFragment<FragmentReportingOrgBinding, ReportingFormViewModel>() {

    /**
     * Casts the base class's view model, so it relies on getViewModelClass naming
     * ReportingFormViewModel.
     */
    private val viewModel get() = getViewModel() as ReportingFormViewModel

    override fun getViewModelClass() = ReportingFormViewModel::class.java

    /**
     * Created once with the fragment and attached to binding.g in initWithBundle, so later
     * replaceItems calls redraw the same list.
     */
    @JvmField
    val personnelAdapter = ReportingOrgPersonnelAdapter()
    /**
     * Mirrors the last list passed to showOrgList, so other code can read the current rows without
     * asking the adapter.
     */
    var orgList: List<ReportingPersonnelItemBean> = emptyList()
    /**
     * Starts at -1 and is overwritten from state.peopleComplete or by showOrgList, whichever runs
     * last.
     */
    var mode: Int = -1

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentReportingOrgBinding {
        return FragmentReportingOrgBinding.inflate(inflater, container, false)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        binding.g.layoutManager = LinearLayoutManager(requireContext())
        // With no item animator, rows replaced by replaceItems redraw without RecyclerView's
        // change animations.
        binding.g.itemAnimator = null
        binding.g.adapter = personnelAdapter

        // The eye icon shows or hides the plain phone; the secondary action asks to remove the person.
        val togglePhone = ReportingOrgActions(this, 1)
        val removePerson = ReportingOrgActions(this, 0)
        // Both lambdas only forward the item and its position, so row taps reach the shared action
        // objects.
        personnelAdapter.primaryListener = { item, position -> togglePhone.invoke(item, position) }
        personnelAdapter.secondaryListener = { item, position -> removePerson.invoke(item, position) }
        // Each listener gets this fragment plus an integer, and that integer is the only thing
        // that tells the shared listener class which action to run.
        binding.b.setOnClickListener(ReportingOrgClickListener(this, 0))
        binding.l.setOnClickListener(ReportingOrgClickListener(this, 1))
        binding.e.setOnClickListener(ReportingOrgClickListener(this, 2))
        // binding.h and binding.i open the organisation screen in edit mode, while binding.c opens
        // it in add mode.
        binding.h.setOnClickListener { openAddOrg(true) }
        binding.i.setOnClickListener { openAddOrg(true) }
        binding.c.setOnClickListener { openAddOrg(false) }
        // Mode 0 asks to remind the members, mode 1 to submit the report.
        binding.m.setOnClickListener(ReportingOrgClickListener(this, 6))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hide and show can happen before the view exists, and updateActionButtons reads the
        // binding, so it is skipped until the view is there.
        if (!hidden && view != null) {
            updateActionButtons()
        }
    }

    override fun onResume() {
        super.onResume()
        // A missing commonBean and a null code both become an empty string, so they take the blank
        // branch.
        val code = AdventureReportingSessionManager.commonBean?.code.orEmpty()
        // A blank code resets to mode -1 with an empty list and skips the loads.
        if (code.isBlank()) {
            showOrgList(
                mode = -1,
                orgList = emptyList()
            )
        } else {
            // These calls only start loads, and their results reach the screen later through
            // uiState in onObserve.
            viewModel.loadPlan(code)
            viewModel.loadOrg(code)
            viewModel.loadPeople(AdventureReportingSessionManager.cate, code)
        }
        if (!isHidden) {
            updateActionButtons()
        }
    }

    // The view model is shared with the hosting activity
    override fun getViewModelStoreOwner(): ViewModelStoreOwner = requireActivity()

    // This fragment collects neither events nor loading state of the shared view model.
    override fun shouldObserve(): Boolean = false

    /**
     * Collecting a flow suspends until the flow ends. Each collector therefore runs in its own
     * launch, so the state collector never blocks the success collector.
     */
    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.uiState.collect { state ->
                val org = state.org
                // Here mode is set before showOrgList, which writes the same value again. The
                // button text and the stored mode therefore always agree.
                mode = state.peopleComplete
                binding.m.text = getString(if (mode == 1) R.string.org_submit_personnel_btn else R.string.reporting_personnel_submit_btn)
                showOrgList(
                    mode = state.peopleComplete,
                    orgList = state.people
                )
                // An institutionType of 2 passes this check, while 0 or 4 skip every organisation
                // branch below and leave those views as they were.
                val isOutdoorAdventures = AdventureReportingSessionManager.institutionType in 1..3
                // A named organisation wins over loading or error. binding.f is shown only when
                // instExamineStatus is exactly 2, so 1 or 3 hide it.
                if (isOutdoorAdventures && org != null && !org.institutionName.isNullOrBlank()) {
                    binding.j.text = org.institutionName
                    if (org.instExamineStatus == 2) {
                        binding.f.visibility = View.VISIBLE
                    } else {
                        binding.f.visibility = View.GONE
                    }
                    binding.k.visibility = View.GONE
                    binding.i.visibility = View.VISIBLE
                } else if (isOutdoorAdventures && (state.orgLoading || state.orgLoadError != null)) {
                    binding.k.visibility = View.GONE
                    binding.i.visibility = View.GONE
                } else if (isOutdoorAdventures && state.orgLoaded) {
                    binding.k.visibility = View.VISIBLE
                    binding.i.visibility = View.GONE
                }
            }
        }
        scope.launch {
            viewModel.successEvents.filterIsInstance<ReportingFormEvent.ShowSuccess>().collect { success ->
                startActivity(Intent(requireContext(), ReportingSendMemberActivity::class.java).putExtra(
                    "success_label_one", success.firstLine).putExtra(
                    "success_label_two", success.secondLine).putExtra(
                    "close", success.closeText
                ))
                // Finishing the host activity also removes this fragment, so the success event is
                // acted on only once from this screen.
                activity?.finish()
            }
        }
    }

    fun openAddOrg(edit: Boolean) {
        val code = AdventureReportingSessionManager.commonBean?.code.orEmpty()
        // Without a saved reporting code there is nothing to attach an organisation to, so the
        // user gets a toast and no screen opens.
        if (code.isBlank()) {
            showToast("请先保存报备计划")
            return
        }
        // The add screen receives the edit flag, the code checked above and the current category
        // as extras.
        val intent = Intent(requireContext(), ReportingAddOrgActivity::class.java)
            .putExtra("is_edit", edit)
            .putExtra("reporting_code", AdventureReportingSessionManager.commonBean?.code)
            .putExtra("reporting_cate", AdventureReportingSessionManager.cate)
        startActivity(intent)
    }

    fun showOrgList(mode: Int, orgList: List<ReportingPersonnelItemBean>) {
        this.orgList = orgList
        this.mode = mode
        personnelAdapter.replaceItems(orgList)
        // An empty list shows binding.l and hides binding.d, and one or more rows does the
        // reverse.
        val operatorBlank = orgList.isEmpty()
        binding.l.visibility = if (operatorBlank) View.VISIBLE else View.GONE
        binding.d.visibility = if (operatorBlank) View.GONE else View.VISIBLE
    }

    fun updateActionButtons() {
        val isOutdoorAdventures = AdventureReportingSessionManager.institutionType in 1..3
        // Outside types 1..3 both organisation actions stay hidden, whatever the loaded state is.
        if (!isOutdoorAdventures) {
            binding.k.visibility = View.GONE
            binding.i.visibility = View.GONE
            return
        }
        val code = AdventureReportingSessionManager.commonBean?.code.orEmpty()
        // With no saved code, only binding.k is offered, and no load is started.
        if (code.isBlank()) {
            binding.k.visibility = View.VISIBLE
            binding.i.visibility = View.GONE
            return
        }
        // This reads the current snapshot without waiting, so the result reflects what was loaded
        // before this call.
        val state = viewModel.uiState.value
        if (state.org == null && (state.orgLoading || state.orgLoadError != null)) {
            binding.k.visibility = View.GONE
            binding.i.visibility = View.GONE
        }
        // A fresh load starts only when none is running, which avoids a second request on every
        // resume or unhide. The result still reaches the views through the uiState collector.
        if (!state.orgLoading) {
            viewModel.loadOrg(code)
        }
    }
}
