/*
 * Shows a record as up to four read-only tabs: plan, vehicle, org and material. Each tab is backed
 * by one fragment held in fragmentCache under its index, 0 to 3. initWithBundle reads the intent
 * extras and fills visibleTabs. It then puts any fragments that survived recreation back into the
 * cache, and selects a tab. visibleTabs must be filled before selectTab runs, because selectTab
 * ignores any tab that is not in it. The current tab is saved in onSaveInstanceState and read back
 * when the activity is rebuilt.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.AdventureContentItemBean
import cn.solmeza.tanxian.app.databinding.ActivityViewOnlyReportingBinding
import cn.solmeza.tanxian.app.ui.fragment.ReportingViewOnlyBottomController
import cn.solmeza.tanxian.app.ui.fragment.ViewOnlyCarFragment
import cn.solmeza.tanxian.app.ui.fragment.ViewOnlyMaterialFragment
import cn.solmeza.tanxian.app.ui.fragment.ViewOnlyPersonFragment
import cn.solmeza.tanxian.app.ui.fragment.ViewOnlyPlanFragment
import cn.solmeza.tanxian.baselib.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * 仅查看上报记录 Activity
 * 底部 tab 切换各类只读内容，根据 contentList 和上报状态过滤展示的 tab。
 */
@AndroidEntryPoint
class ViewOnlyReportingActivity : Hilt_ViewOnlyReportingActivity<ActivityViewOnlyReportingBinding>() {
    companion object {
        private const val KEY_CURRENT_TAB = "view_only_reporting_current_tab"
        private const val TAG_PLAN = "view_only_reporting_plan"
        private const val TAG_VEHICLE = "view_only_reporting_vehicle"
        private const val TAG_ORG = "view_only_reporting_org"
        private const val TAG_MATERIAL = "view_only_reporting_material"
        /**
         * The material tab is shown only when the status is one of these codes.
         */
        val ownerStatusCodes = setOf(6, 7, 8)
    }

    var code: String = ""
    var status: Int = 0
    var initialTab: Int = 0
    var sourceType: Int = 1
    /**
     * Maps a tab index to its fragment. An entry here means the fragment may already be in the
     * FragmentManager, so selectTab shows it instead of adding it again.
     */
    val fragmentCache = mutableMapOf<Int, Fragment>()
    val visibleTabs = mutableListOf<Int>()
    /**
     * The value -1 means no tab is selected yet, so the first selectTab call is never skipped as a
     * reselect.
     */
    var currentTab: Int = -1

    override fun createBinding(inflater: LayoutInflater): ActivityViewOnlyReportingBinding {
        return ActivityViewOnlyReportingBinding.inflate(inflater)
    }

    override fun initWithBundle(bundle: Bundle?) {
        setLightStatusBar(true)
        binding.ssHeader.setTitle(getString(R.string.nav_view_reporting))
        binding.ssHeader.setStatusBarInsetEnabled(true)

        code = intent.getStringExtra("code") ?: ""
        status = intent.getIntExtra("status", 0)
        initialTab = intent.getIntExtra("initial_tab", 0)
        sourceType = intent.getIntExtra("verification_source_type", 1)

        @Suppress("UNCHECKED_CAST")
        val contentList = (intent.getSerializableExtra("content_list") as? ArrayList<AdventureContentItemBean>).orEmpty()
        val contentTypeIds = contentList.map { it.id }.toSet()
        // For example, content ids {"2"} show only the vehicle tab, plus the material tab if the
        // status is 6, 7 or 8.
        val showPlan = contentTypeIds.isEmpty() || contentTypeIds.contains("1")
        val showVehicle = contentTypeIds.isEmpty() || contentTypeIds.contains("2")
        val showOrg = contentTypeIds.isEmpty() || contentTypeIds.contains("3")
        val showMaterial = status in ownerStatusCodes

        // setTabVisible appends to this list, so it is cleared first to avoid duplicate entries.
        visibleTabs.clear()
        setTabVisible(binding.llTabPlan, showPlan, 0)
        setTabVisible(binding.llTabVehicle, showVehicle, 1)
        setTabVisible(binding.llTabOrg, showOrg, 2)
        setTabVisible(binding.llTabMaterial, showMaterial, 3)

        // For example, content ids {"5"} with status 1 leave no tab visible. Plan is then forced
        // visible so that one tab can always be selected.
        if (visibleTabs.isEmpty()) {
            visibleTabs += 0
            binding.llTabPlan.visibility = View.VISIBLE
        }

        binding.llTabPlan.setOnClickListener { selectTab(0) }
        binding.llTabVehicle.setOnClickListener { selectTab(1) }
        binding.llTabOrg.setOnClickListener { selectTab(2) }
        binding.llTabMaterial.setOnClickListener { selectTab(3) }

        // 重建时复用 FragmentManager 中已存在的 fragment
        val existingFragments = supportFragmentManager.fragments
        (supportFragmentManager.findFragmentByTag(TAG_PLAN) as? ViewOnlyPlanFragment
            ?: existingFragments.filterIsInstance<ViewOnlyPlanFragment>().firstOrNull())
            ?.let { fragmentCache[0] = it }
        (supportFragmentManager.findFragmentByTag(TAG_VEHICLE) as? ViewOnlyCarFragment
            ?: existingFragments.filterIsInstance<ViewOnlyCarFragment>().firstOrNull())
            ?.let { fragmentCache[1] = it }
        (supportFragmentManager.findFragmentByTag(TAG_ORG) as? ViewOnlyPersonFragment
            ?: existingFragments.filterIsInstance<ViewOnlyPersonFragment>().firstOrNull())
            ?.let { fragmentCache[2] = it }
        (supportFragmentManager.findFragmentByTag(TAG_MATERIAL) as? ViewOnlyMaterialFragment
            ?: existingFragments.filterIsInstance<ViewOnlyMaterialFragment>().firstOrNull())
            ?.let { fragmentCache[3] = it }

        // A saved tab wins over the intent's initial_tab. For example, initial_tab 3 with status 1
        // is not visible, so the first visible tab is selected instead.
        val targetTab = bundle?.getInt(KEY_CURRENT_TAB, initialTab) ?: initialTab
        val safeTab = if (visibleTabs.contains(targetTab)) targetTab else visibleTabs.firstOrNull() ?: 0
        selectTab(safeTab)
    }

    /**
     * 设置 tab 是否可见，可见时记录到可见 tab 列表。
     */
    fun setTabVisible(container: android.widget.LinearLayout, visible: Boolean, tabIndex: Int) {
        // GONE is used, so a hidden tab takes no space in the bar.
        container.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            visibleTabs += tabIndex
        }
    }

    /**
     * 切换到指定 tab。
     * tab 不可见或已选中时忽略。
     */
    fun selectTab(tab: Int) {
        if (!visibleTabs.contains(tab) || currentTab == tab) {
            return
        }

        // A fragment is built only on the first visit to its tab and gets the record code. The
        // vehicle fragment also gets the source type.
        val fragment = fragmentCache.getOrPut(tab) {
            when (tab) {
                1 -> ViewOnlyCarFragment().apply {
                    arguments = bundleOf("code" to code, "source_type" to sourceType)
                }
                2 -> ViewOnlyPersonFragment().apply { arguments = bundleOf("code" to code) }
                3 -> ViewOnlyMaterialFragment().apply { arguments = bundleOf("code" to code) }
                else -> ViewOnlyPlanFragment().apply { arguments = bundleOf("code" to code) }
            }
        }

        supportFragmentManager.commit {
            // Every cached fragment that is already added is hidden, including the target, which
            // is then shown again in the same transaction.
            fragmentCache.values.forEach { if (it.isAdded) hide(it) }
            val tag = when (tab) {
                1 -> TAG_VEHICLE
                2 -> TAG_ORG
                3 -> TAG_MATERIAL
                else -> TAG_PLAN
            }
            // A new fragment is added with its tab's tag, which lets the recreation lookup in
            // initWithBundle find it.
            if (fragment.isAdded) {
                show(fragment)
            } else {
                add(R.id.fl_view_only_report_container, fragment, tag)
            }
        }

        currentTab = tab
        // All four tabs are restyled on every switch, so only the selected tab shows the active
        // icon and color.
        updateTabStyle(R.drawable.icon_view_log_travel_active, R.drawable.icon_view_log_travel_inactive, binding.ivTabPlanIcon, binding.tvTabPlanText, tab == 0)
        updateTabStyle(R.drawable.icon_view_log_car_active, R.drawable.icon_view_log_car_inactive, binding.ivTabVehicleIcon, binding.tvTabVehicleText, tab == 1)
        updateTabStyle(R.drawable.icon_view_log_person_active, R.drawable.icon_view_log_person_inactive, binding.ivTabOrgIcon, binding.tvTabOrgText, tab == 2)
        updateTabStyle(R.drawable.icon_view_log_try_active, R.drawable.icon_view_log_try_inactive, binding.ivTabMaterialIcon, binding.tvTabMaterialText, tab == 3)

        (fragment as? ReportingViewOnlyBottomController)?.onBottomAction()
    }

    fun updateTabStyle(
        selectedRes: Int,
        unselectedRes: Int,
        icon: android.widget.ImageView,
        text: android.widget.TextView,
        selected: Boolean
    ) {
        icon.setImageResource(if (selected) selectedRes else unselectedRes)
        text.setTextColor(getColor(if (selected) R.color.c_1663c7 else R.color.c_3f495c))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // If no tab was ever selected, -1 is saved. It is not a visible tab, so on restore the
        // first visible tab is chosen.
        outState.putInt(KEY_CURRENT_TAB, currentTab)
        super.onSaveInstanceState(outState)
    }
}
