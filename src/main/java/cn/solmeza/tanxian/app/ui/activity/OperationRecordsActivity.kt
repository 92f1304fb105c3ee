/*
 * Builds a screen with a header, four tab views and a record list, and asks the view model for
 * records of the tapped tab's type. createBinding inflates the layout by hand. initWithBundle
 * wires the header, list and tabs, and reads the record code from the intent. initViews starts the
 * first load. onObserve feeds every state emission into the adapter, so the list changes only
 * through that flow. The current tab type lives in selectedType, which the click handlers and the
 * first load share.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityOperationRecordsBinding
import cn.solmeza.tanxian.app.databinding.ViewOperationRecordTabBinding
import cn.solmeza.tanxian.app.ui.adapter.OperationRecordsAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.OperationRecordsViewModel
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OperationRecordsActivity : Hilt_OperationRecordsActivity<ActivityOperationRecordsBinding, OperationRecordsViewModel>() {

    /**
     * Pairs a tab's bound view with its label and the record type that loadRecords receives when
     * the tab is tapped.
     */
    data class OperationTab(
        val binding: ViewOperationRecordTabBinding,
        val title: String,
        val type: Int
    )

    companion object {
        /**
         * Key of the intent extra for recordCode; if the extra is absent, orEmpty leaves the code
         * as an empty string.
         */
        private const val EXTRA_RECORD_CODE = "code"
        /**
         * Equals the plan tab's type 1, so the plan tab is highlighted and loaded first.
         */
        const val DEFAULT_TYPE = 1
    }

    override fun isAdventureRecordMenu(): Boolean = true
    /**
     * Tapping a record opens an image preview built from the value the adapter passes back.
     */
    private val adapter = OperationRecordsAdapter { startActivity(ReportingImagePreviewActivity.createIntent(this, it)) }
    @JvmField var recordCode: String = ""
    @JvmField var selectedType = DEFAULT_TYPE

    override fun createBinding(inflater: LayoutInflater): ActivityOperationRecordsBinding {
        val view = inflater.inflate(R.layout.activity_operation_records, null, false)
        // Tracks which required child view was not found, for the error message
        var missingId = R.id.rv_list
        val rvList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_list)
        if (rvList != null) {
            missingId = R.id.tab_vehicle
            val tabVehicleView = ViewBindings.findChildViewById<View>(view, R.id.tab_vehicle)
            if (tabVehicleView != null) {
                val tabVehicle = ViewOperationRecordTabBinding.bind(tabVehicleView)
                missingId = R.id.tab_material
                val tabMaterialView = ViewBindings.findChildViewById<View>(view, R.id.tab_material)
                if (tabMaterialView != null) {
                    val tabMaterial = ViewOperationRecordTabBinding.bind(tabMaterialView)
                    missingId = R.id.tab_organization
                    val tabOrganizationView = ViewBindings.findChildViewById<View>(view, R.id.tab_organization)
                    if (tabOrganizationView != null) {
                        val tabOrganization = ViewOperationRecordTabBinding.bind(tabOrganizationView)
                        missingId = R.id.tab_plan
                        val tabPlanView = ViewBindings.findChildViewById<View>(view, R.id.tab_plan)
                        if (tabPlanView != null) {
                            val tabPlan = ViewOperationRecordTabBinding.bind(tabPlanView)
                            missingId = R.id.header
                            val header = ViewBindings.findChildViewById<SecondaryHeaderView>(view, R.id.header)
                            if (header != null) {
                                return ActivityOperationRecordsBinding(
                                    view as LinearLayout, rvList, tabVehicle,
                                    tabMaterial, tabOrganization, tabPlan, header
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any one of the five lookups returns null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        setLightStatusBar(true)
        binding.header.setTitle("核验操作记录")
        binding.header.setStatusBarInsetEnabled(true)
        recordCode = intent.getStringExtra(EXTRA_RECORD_CODE).orEmpty()
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        // The types 1 to 4 given here are what loadRecords receives. This list order (plan,
        // vehicle, organization, material) differs from the lookup order in createBinding.
        val tabs = listOf(
            OperationTab(binding.tabPlan, "计划", 1),
            OperationTab(binding.tabVehicle, "车辆", 2),
            OperationTab(binding.tabOrganization, "组织&人员", 3),
            OperationTab(binding.tabMaterial, "必备物资", 4)
        )
        tabs.forEach { tab ->
            tab.binding.text.text = tab.title
            // The type is stored first, so updateTabs and loadRecords both use the new value.
            // Tapping the tab that is already selected still reloads.
            tab.binding.root.setOnClickListener {
                selectedType = tab.type
                updateTabs(selectedType, tabs)
                viewModel.loadRecords(selectedType, recordCode)
            }
        }
        // Highlights the default tab before any click happens.
        updateTabs(selectedType, tabs)
    }

    override fun initViews() {
        // Uses recordCode, which is only set in initWithBundle; without that having run, this
        // loads with an empty code.
        viewModel.loadRecords(selectedType, recordCode)
    }

    /**
     * Casts on every access, and throws if getViewModel returns another type.
     */
    private val viewModel get() = getViewModel() as OperationRecordsViewModel

    override fun getViewModelClass() = OperationRecordsViewModel::class.java

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            // Each emission replaces the adapter's whole list with state.records.
            viewModel.uiState.collect { state ->
                adapter.replaceItems(state.records)
            }
        }
    }

    /**
     * The parameter shadows the field of the same name, so the value passed in decides the
     * highlight. The selected tab gets the primary color and a visible divider. Other dividers are
     * set INVISIBLE, not GONE, so they keep their space.
     */
    fun updateTabs(selectedType: Int, tabs: List<OperationTab>) {
        tabs.forEach { tab ->
            val selected = tab.type == selectedType
            tab.binding.text.setTextColor(getColor(if (selected) R.color.tanxian_primary else R.color.tanxian_text_secondary))
            tab.binding.divider.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        }
    }
}
