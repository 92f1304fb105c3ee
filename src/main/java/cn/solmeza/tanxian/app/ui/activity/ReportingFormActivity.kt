/*
 * Hosts a three-tab reporting form and ties it to the shared session in
 * AdventureReportingSessionManager. On first launch the session is reset or started from a draft
 * using intent extras; after recreation it is rebuilt from the values onSaveInstanceState wrote.
 * The content list picks which tabs are visible, and their order fills tabs, which selectTab,
 * nextTab and previousTab use. The three fragments are reused or created once, then shown one at a
 * time through hide/show transactions. tabs must be filled and the fragments assigned before the
 * first selectTab call.
 */
package cn.solmeza.tanxian.app.ui.activity

import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView.Companion.showDefaultAction
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.AdventureContentItemBean
import cn.solmeza.tanxian.app.data.model.ReportingCommonBean
import cn.solmeza.tanxian.app.databinding.ActivityReportingFormBinding
import cn.solmeza.tanxian.app.manager.AdventureReportingSessionManager
import cn.solmeza.tanxian.app.ui.fragment.ReportingOrgFragment
import cn.solmeza.tanxian.app.ui.fragment.ReportingPlanFragment
import cn.solmeza.tanxian.app.ui.fragment.ReportingVehicleFragment
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingFormViewModel
import cn.solmeza.tanxian.baselib.ui.BaseVmActivity

import dagger.hilt.android.AndroidEntryPoint
import unnamed.ReportingFormClickListener

@AndroidEntryPoint
class ReportingFormActivity :
    Hilt_ReportingFormActivity<ActivityReportingFormBinding, ReportingFormViewModel>() {

    /**
     * Visible tab indices in ascending order (0 plan, 1 vehicle, 2 org); initWithBundle always
     * leaves at least one entry.
     */
    private val tabs = mutableListOf<Int>()
    /**
     * -1 means nothing is shown yet, so the same-tab guard in selectTab never skips the first
     * selection.
     */
    private var currentTab = -1
    var cate = 1

    override fun isAdventureRecordMenu(): Boolean = true

    /**
     * Assigned in initWithBundle before the first selectTab call; an earlier call to selectTab
     * would throw because these are uninitialized.
     */
    lateinit var planFragment: ReportingPlanFragment
    lateinit var vehicleFragment: ReportingVehicleFragment
    lateinit var orgFragment: ReportingOrgFragment

    override fun getViewModelClass() = ReportingFormViewModel::class.java

    override fun createBinding(inflater: LayoutInflater): ActivityReportingFormBinding =
        ActivityReportingFormBinding.inflate(inflater)

    @Suppress("DEPRECATION")
    override fun initWithBundle(bundle: Bundle?) {
        setLightStatusBar(true)
        // When bundle is non-null, getInt returns 0 for a missing key rather than null, so the
        // intent extra is read only on first launch.
        cate = bundle?.getInt("reporting_form_cate")
            ?: intent.getIntExtra("cate", 1)
        val contentList =
            intent.getSerializableExtra("content_list") as? java.util.ArrayList<AdventureContentItemBean>
        // On first launch a new form resets the session, and a non-new form with a draft bean
        // starts that draft. A non-new form without a bean leaves the session unchanged.
        if (bundle == null) {
            val isNewReporting = intent.getBooleanExtra("is_new", true)
            val draftBean = intent.getSerializableExtra("draft_bean") as? ReportingCommonBean
            if (isNewReporting) {
                AdventureReportingSessionManager.resetSession(cate)
            } else if (draftBean != null) {
                AdventureReportingSessionManager.startDraft(draftBean, cate)
            }
        } else {
            val savedMode = bundle.getInt(
                "reporting_form_mode",
                AdventureReportingSessionManager.Mode.NEW.ordinal
            )
            // A saved ordinal that is out of range falls back to NEW instead of throwing.
            val mode = AdventureReportingSessionManager.Mode.entries.getOrElse(savedMode) {
                AdventureReportingSessionManager.Mode.NEW
            }
            val savedBean = bundle.getSerializable("reporting_form_common_bean") as? ReportingCommonBean
            val savedCode = bundle.getString("reporting_form_code").orEmpty()
            // Put the separately saved code back if the restored bean has none
            val commonBean = when {
                savedBean != null && savedBean.code.isNullOrBlank().not() -> savedBean
                savedCode.isNotBlank() -> (savedBean?.copy(code = savedCode) ?: ReportingCommonBean(savedCode))
                else -> savedBean
            }
            cate = bundle.getInt("reporting_form_cate", cate)
            AdventureReportingSessionManager.restoreSession(
                mode = mode,
                cate = cate,
                institutionType = bundle.getInt("reporting_form_institution_type"),
                bean = commonBean
            )
        }
        binding.titleLayout.setTitle(getString(2131952859))
        binding.titleLayout.showDefaultAction(getString(2131952805)) { finish() }

        // A null or empty list shows all three tabs. Ids {"2"} show only the vehicle tab, so tabs
        // becomes [1].
        val contentItems = contentList.orEmpty()
        val contentIds = contentItems.map { it.id }.toSet()
        val allContent = contentIds.isEmpty()
        val hasReportingContent =
            (allContent || contentIds.contains("1"))
        val hasVehicleContent = (allContent || contentIds.contains("2"))
        val hasOrgContent = (allContent || contentIds.contains("3"))

        tabs.clear()
        setupTab(binding.reportingTab, hasReportingContent, 0)
        setupTab(binding.vehicleTab, hasVehicleContent, 1)
        setupTab(binding.orgTab, hasOrgContent, 2)
        // If the list has items but none match 1, 2 or 3, the reporting tab is forced on so
        // tabs.first() has a value.
        if (tabs.isEmpty()) {
            binding.reportingTab.isVisible = true
            tabs.add(0)
        }

        binding.reportingTab.setOnClickListener { selectTab(0) }
        binding.vehicleTab.setOnClickListener { selectTab(1) }
        binding.orgTab.setOnClickListener { selectTab(2) }
        // The !! throws if the inflated layout has no tv_guidance view.
        findViewById<android.view.View>(R.id.tv_guidance)!!.setOnClickListener(ReportingFormClickListener(this, 0))

        // After recreation the FragmentManager has already restored the fragments. Looking them up
        // by tag, then by type, keeps a second copy from being added over the first.
        val fragmentManager = supportFragmentManager
        val existingFragments = fragmentManager.fragments
        planFragment = fragmentManager.findFragmentByTag("reporting_form_plan") as? ReportingPlanFragment
            ?: existingFragments.filterIsInstance<ReportingPlanFragment>().firstOrNull()
            ?: ReportingPlanFragment()
        vehicleFragment = fragmentManager.findFragmentByTag("reporting_form_vehicle") as? ReportingVehicleFragment
            ?: existingFragments.filterIsInstance<ReportingVehicleFragment>().firstOrNull()
            ?: ReportingVehicleFragment()
        orgFragment = fragmentManager.findFragmentByTag("reporting_form_org") as? ReportingOrgFragment
            ?: existingFragments.filterIsInstance<ReportingOrgFragment>().firstOrNull()
            ?: ReportingOrgFragment()

        // A saved tab that is no longer visible, including -1, falls back to the first visible
        // tab.
        val initialTab = bundle?.getInt("reporting_form_current_tab", tabs.first())
            ?: tabs.first()
        selectTab(if (tabs.contains(initialTab)) initialTab else tabs.first())
    }

    private fun setupTab(view: LinearLayout, visible: Boolean, tab: Int) {
        view.isVisible = visible
        if (visible) {
            tabs.add(tab)
        }
    }

    fun selectTab(tab: Int) {
        // Hidden or already current tabs are ignored.
        if (tabs.contains(tab).not() || currentTab == tab) return
        val target = when (tab) {
            0 -> planFragment
            1 -> vehicleFragment
            else -> orgFragment
        }
        val transaction = supportFragmentManager.beginTransaction()
        // Every added fragment is hidden and only the target is shown, so the other tabs keep
        // their views and state.
        listOf(planFragment, vehicleFragment, orgFragment)
            .forEach { fragment ->
                if (fragment.isAdded) {
                    transaction.hide(fragment)
                }
            }
        if (target.isAdded) {
            transaction.show(target)
        } else {
            val tag = when (tab) {
                0 -> "reporting_form_plan"
                1 -> "reporting_form_vehicle"
                else -> "reporting_form_org"
            }
            // The tag is what the lookups in initWithBundle search for after recreation.
            transaction.add(R.id.fragment, target, tag)
        }
        // The transaction still commits after state is saved, but the change may then be lost on
        // recreation. The commit runs asynchronously, so the target may not be attached yet when
        // the next lines run.
        transaction.commitAllowingStateLoss()
        currentTab = tab
        setTabState(2131755209, 2131755208, binding.reportingIcon, binding.reportingText, tab == 0)
        setTabState(2131755218, 2131755217, binding.vehicleIcon, binding.vehicleText, tab == 1)
        setTabState(2131755206, 2131755205, binding.orgIcon, binding.orgText, tab == 2)
        if (tab == 2) {
            // Let the org fragment finish attaching before refreshing it
            binding.root.post { refreshOrgActions() }
        }
    }

    private fun setTabState(checked: Int, unchecked: Int, icon: ImageView, text: TextView, selected: Boolean) {
        icon.setImageResource(if (selected) checked else unchecked)
        text.setTextColor(getColor(if (selected) 2131099736 else 2131099711))
    }

    fun nextTab() {
        val index = tabs.indexOf(currentTab)
        // Returns on the last visible tab or when currentTab is not in tabs. Example: tabs [0,2]
        // with currentTab 0 gives index 0, so tab 2 is selected.
        if (index < 0 || index >= tabs.lastIndex) return
        selectTab(tabs[index + 1])
    }

    fun previousTab() {
        val index = tabs.indexOf(currentTab)
        // Returns on the first visible tab (index 0) or when currentTab is not found (index -1).
        if (index <= 0) return
        selectTab(tabs[index - 1])
    }

    fun refreshOrgActions() {
        // The checks let this be called before initWithBundle assigns orgFragment or before the
        // fragment is attached.
        if (::orgFragment.isInitialized && orgFragment.isAdded) {
            orgFragment.updateActionButtons()
        }
    }

    @Suppress("DEPRECATION")
    override fun onSaveInstanceState(outState: Bundle) {
        // These keys match the ones initWithBundle reads back. The values come from the session
        // manager rather than from fields of this activity.
        outState.putInt("reporting_form_current_tab", currentTab)
        outState.putInt("reporting_form_cate", AdventureReportingSessionManager.cate)
        outState.putInt(
            "reporting_form_institution_type",
            AdventureReportingSessionManager.institutionType
        )
        outState.putInt("reporting_form_mode", AdventureReportingSessionManager.mode.ordinal)
        val bean = AdventureReportingSessionManager.commonBean
        outState.putSerializable("reporting_form_common_bean", bean)
        // The code is stored again separately so initWithBundle can put it back if the restored
        // bean comes back without one.
        outState.putString("reporting_form_code", bean?.code)
        super.onSaveInstanceState(outState)
    }

    companion object {
        /**
         * Always opens in draft mode, with a bean built only from code. The list is copied into an
         * ArrayList so it can travel as a Serializable extra.
         */
        fun createIntent(cate: Int, context: Context, code: String, list: List<AdventureContentItemBean>): Intent {
            return Intent(context, ReportingFormActivity::class.java).putExtra("is_new", false)
                .putExtra("cate", cate)
                .putExtra("draft_bean", ReportingCommonBean(code))
                .putExtra("content_list", ArrayList(list))
        }
    }
}
