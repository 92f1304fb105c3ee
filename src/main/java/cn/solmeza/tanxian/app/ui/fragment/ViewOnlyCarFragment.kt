/*
 * Shows a read-only list of car records for one report code. initViews takes the code from the
 * fragment arguments, or from the hosting ViewOnlyReportingActivity when that is blank, and asks
 * the shared ReportingPostSubmitViewModel to load the cars. initWithBundle sets up the
 * RecyclerView and its row clicks. onObserve sends each state that carries car data into the
 * adapter and then redraws the bottom page bar. onBottomAction reads the flow's current value
 * rather than a passed-in state, so it shows the latest data whenever it runs while a view exists.
 */
package cn.solmeza.tanxian.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.solmeza.tanxian.app.databinding.FragmentViewOnlyCarBinding
import cn.solmeza.tanxian.app.ui.activity.CarVerificationDetailActivity
import cn.solmeza.tanxian.app.ui.activity.ViewOnlyReportingActivity
import cn.solmeza.tanxian.app.ui.adapter.ViewOnlyCarAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingPostSubmitViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ViewOnlyCarFragment : Hilt_ViewOnlyCarFragment<FragmentViewOnlyCarBinding, ReportingPostSubmitViewModel>(), ReportingViewOnlyBottomController {

    /**
     * The cast holds because getViewModelClass names ReportingPostSubmitViewModel.
     */
    private val viewModel get() = getViewModel() as ReportingPostSubmitViewModel

    override fun getViewModelClass() = ReportingPostSubmitViewModel::class.java
    private val adapter = ViewOnlyCarAdapter()
    /**
     * Defaults to 1, the same fallback initViews uses, and is passed on to the car detail screen.
     */
    internal var sourceType: Int = 1
    internal var code = ""

    override fun onBottomAction() {
        // Binding is only touched while the fragment has a view.
        if (view == null) return
        // When no car data has loaded yet, state is null, so a null status and a null status name
        // go to the helper.
        val state = viewModel.uiStateFlow.value.viewOnlyCar
        ReportingViewOnlyUiHelper.bindPageNavigation(
            activity = activity as? ViewOnlyReportingActivity,
            tvStatus = binding.endText,
            ivPrev = binding.startIcon,
            tvPage = binding.startText,
            ivNext = binding.endIcon,
            reportStatus = state?.status,
            reportStatusName = state?.statusStr
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentViewOnlyCarBinding = FragmentViewOnlyCarBinding.inflate(inflater, container, false)

    override fun initViews() {
        // requireArguments throws if the fragment has no arguments bundle. A missing "code" key
        // becomes "".
        code = requireArguments().getString("code").orEmpty()
        // Fall back to the code held by the hosting activity
        if (code.isBlank()) {
            code = (activity as? ViewOnlyReportingActivity)?.code.orEmpty()
        }
        sourceType = requireArguments().getInt("source_type", 1)
        // This runs after the code is resolved, and a code that is still blank is loaded as it is.
        viewModel.loadViewOnlyCar(code)
    }

    override fun initWithBundle(bundle: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // A row opens its car check (DispatchLambda2's kind 17, out of the build); a missing car id goes as 0.
        adapter.listener = { bean ->
            startActivity(CarVerificationDetailActivity.createIntent(bean.id ?: 0, sourceType, requireContext(), code))
        }
    }

    override fun isDiscoverFragment(): Boolean = true

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.uiStateFlow.collect { state ->
                state.viewOnlyCar ?: return@collect
                // A null sonData is passed as an empty list.
                adapter.replaceItems(state.viewOnlyCar.sonData.orEmpty())
                onBottomAction()
            }
        }
    }

    companion object

}
