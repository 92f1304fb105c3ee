/*
 * Lists the vehicles attached to the current report and lets the user open, add or delete them,
 * with the ViewModel scoped to the host activity so its state is shared with the other reporting
 * steps. Every onResume asks the ViewModel to load vehicles for the session's code. The uiState
 * flow, collected in onObserve, feeds renderState, which stores the list, refills the adapter and
 * swaps between the empty and content layouts. The click handlers wired in initWithBundle are
 * listener objects that receive this fragment and an integer selecting their action.
 */
package cn.solmeza.tanxian.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.ReportingCarItemBean
import cn.solmeza.tanxian.app.databinding.FragmentReportingVehicleBinding
import cn.solmeza.tanxian.app.manager.AdventureReportingSessionManager
import cn.solmeza.tanxian.app.ui.adapter.ReportingVehicleListAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingFormUiState
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingFormViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ReportingVehicleClickListener
import unnamed.ReportingVehicleItemAction

/**
 * 上报流程中的车辆列表页，与宿主 Activity 共享 [ReportingFormViewModel]。
 */
@AndroidEntryPoint
class ReportingVehicleFragment :
    Hilt_ReportingVehicleFragment<FragmentReportingVehicleBinding, ReportingFormViewModel>() {

    /**
     * Casts the base class's instance on every access rather than caching it, so it depends on the
     * base getViewModel returning a ReportingFormViewModel.
     */
    private val viewModel get() = getViewModel() as ReportingFormViewModel

    override fun getViewModelClass() = ReportingFormViewModel::class.java

    private val vehicleAdapter = ReportingVehicleListAdapter()
    /**
     * Exposed as a plain Java field with no accessors, and replaced (never mutated) by each
     * renderState call.
     */
    @JvmField
    var items: List<ReportingCarItemBean> = emptyList()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentReportingVehicleBinding =
        FragmentReportingVehicleBinding.inflate(inflater, container, false)

    override fun initWithBundle(savedInstanceState: Bundle?) {
        binding.rvVehicle.layoutManager = LinearLayoutManager(requireContext())
        // With no item animator, replaceItems redraws rows at once instead of animating each
        // change.
        binding.rvVehicle.itemAnimator = null
        binding.rvVehicle.adapter = vehicleAdapter
        // A row's action opens the vehicle form for that vehicle.
        vehicleAdapter.itemListener = ReportingVehicleItemAction(this, 0)
        // A row's delete asks first, then deletes the vehicle and reloads the list.
        vehicleAdapter.deleteListener = ReportingVehicleItemAction(this, 1)

        binding.llEmpty.setOnClickListener(ReportingVehicleClickListener(this, 0))
        // The !! throws if tv_add_vehicle is not inside llContent.
        binding.llContent.findViewById<View>(R.id.tv_add_vehicle)!!.setOnClickListener(ReportingVehicleClickListener(this, 1))
        // The next step opens only when the list holds a vehicle; the preface goes one step back.
        binding.llNextStep.setOnClickListener(ReportingVehicleClickListener(this, 3))
        binding.tvPreface.setOnClickListener(ReportingVehicleClickListener(this, 2))
        // Finishes the whole host activity, which also drops the shared ViewModel and leaves the
        // reporting flow.
        binding.tvClose.setOnClickListener { requireActivity().finish() }
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than once means the list is fetched again whenever the page comes
        // back into view; a missing session bean or code falls back to an empty string.
        viewModel.loadVehicles(AdventureReportingSessionManager.commonBean?.code ?: "")
    }

    fun useTopInset(): Boolean = false

    // ViewModel 挂在宿主 Activity 上，与其他上报步骤共享
    override fun getViewModelStoreOwner(): ViewModelStoreOwner = requireActivity()

    override suspend fun onObserve(scope: CoroutineScope) {
        // Collecting inside launch lets onObserve return while collection keeps running in the
        // given scope.
        scope.launch {
            viewModel.uiState.collect(::renderState)
        }
    }

    /**
     * Exactly one of the two layouts is visible. An empty list shows llEmpty and hides llContent;
     * one or more vehicles does the reverse.
     */
    private fun renderState(state: ReportingFormUiState) {
        items = state.vehicles
        vehicleAdapter.replaceItems(items)
        val empty = items.isEmpty()
        binding.llEmpty.visibility = if (empty) View.VISIBLE else View.GONE
        binding.llContent.visibility = if (empty) View.GONE else View.VISIBLE
    }
}
