/*
 * Shows the user's exploration reports as five swipeable pages, one per review status, under a row
 * of five tappable tabs. createBinding inflates the layout and collects its views. initWithBundle
 * sets up the header, whose action opens exploration verification, attaches the pager adapter
 * built from tabs, and links tabs and pager both ways. A tab tap moves the pager, and each page
 * change, whether from a tap or a swipe, repaints every tab through updateTabs, so colours and
 * indicators follow the pager.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isInvisible
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityMineExplorationReportBinding
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.adapter.MineReportingPagerAdapter
import cn.solmeza.tanxian.app.ui.adapter.MineReportingTab
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class MineExplorationReportActivity : Hilt_MineExplorationReportActivity<ActivityMineExplorationReportBinding>() {

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var appNavigator: AppNavigator

    /**
     * Pages in display order; each pairs a title string with a number passed to the pager adapter,
     * which here equals the page's position, 0 to 4.
     */
    private val tabs = listOf(
        MineReportingTab(R.string.mine_me_tab_all, 0),
        MineReportingTab(R.string.mine_me_tab_to_review, 1),
        MineReportingTab(R.string.mine_me_tab_approved, 2),
        MineReportingTab(R.string.mine_me_tab_rejected, 3),
        MineReportingTab(R.string.mine_me_tab_invalid, 4),
    )

    /**
     * Builds the view binding by hand. It inflates without a parent and looks up each child the
     * binding needs, and the root must be a LinearLayout for the cast in the return.
     */
    override fun createBinding(inflater: LayoutInflater): ActivityMineExplorationReportBinding {
        val view = inflater.inflate(2131558471, null, false)
        var id = 2131362915
        // Each required child is looked up in turn; a missing one leaves the block with its id kept.
        run {
            // This child is only checked for presence; its value is not kept in the binding.
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = 2131362916
            val itemAll = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = 2131362917
            val itemInvalid = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = 2131362918
            val itemRejected = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = 2131362919
            val itemTodo = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = 2131362920
            val itemApproved = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = 2131364246
            val tvAllLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364247
            val tvInvalidLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364248
            val tvRejectedLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364249
            val tvTodoLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364250
            val tvApprovedLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364380
            val header = ViewBindings.findChildViewById<SecondaryHeaderView>(view, id) ?: return@run
            id = 2131364383
            val vAllIndicator = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131364384
            val vInvalidIndicator = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131364385
            val vRejectedIndicator = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131364386
            val vTodoIndicator = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131364387
            val vApprovedIndicator = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131364415
            val vpReport = ViewBindings.findChildViewById<ViewPager2>(view, id) ?: return@run
            return ActivityMineExplorationReportBinding(
                view as LinearLayout,
                itemAll, itemInvalid, itemRejected, itemTodo, itemApproved,
                tvAllLabel, tvInvalidLabel, tvRejectedLabel, tvTodoLabel, tvApprovedLabel,
                header,
                vAllIndicator, vInvalidIndicator, vRejectedIndicator, vTodoIndicator, vApprovedIndicator,
                vpReport,
            )
        }
        // Reached only when a lookup failed; getResourceName turns the kept id into a readable
        // name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        // Listed in the same order as tabs, not in the binding's argument order, so a position
        // here is also the pager page it selects; reordering one list without the other would
        // light the wrong tab.
        val tabViews = listOf(
            MineReportTabView(binding.itemAll, binding.tvAllLabel, binding.vAllIndicator),
            MineReportTabView(binding.itemTodo, binding.tvTodoLabel, binding.vTodoIndicator),
            MineReportTabView(binding.itemApproved, binding.tvApprovedLabel, binding.vApprovedIndicator),
            MineReportTabView(binding.itemRejected, binding.tvRejectedLabel, binding.vRejectedIndicator),
            MineReportTabView(binding.itemInvalid, binding.tvInvalidLabel, binding.vInvalidIndicator),
        )

        setLightStatusBar(true)
        binding.header.setTitle(getString(R.string.mine_exploration_report))
        binding.header.setStatusBarInsetEnabled(true)
        // The header action opens the verification screen through the navigator, with this
        // activity as the starting point.
        binding.header.showAction(getString(R.string.mine_exploration_add), getColor(R.color.mine_gray_text)) {
            appNavigator.openExplorationVerification(this)
        }

        binding.vpReport.adapter = MineReportingPagerAdapter(this, tabs)
        // With the limit equal to the page count, ViewPager2 keeps all five pages created instead
        // of rebuilding them as the user switches tabs.
        binding.vpReport.offscreenPageLimit = tabs.size

        tabViews.forEachIndexed { index, tabView ->
            tabView.container.setOnClickListener {
                // Skipping the call when the page is already shown avoids a needless page change;
                // false jumps straight to the page without the scroll animation.
                if (binding.vpReport.currentItem != index) {
                    binding.vpReport.setCurrentItem(index, false)
                }
            }
        }

        binding.vpReport.registerOnPageChangeCallback(object :
            androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Runs for taps and swipes alike, so this is the one place the tab styling changes
                // after setup.
                updateTabs(position, tabViews)
            }
        })

        // The pager starts on page 0, so the first tab is painted as selected before any page
        // change arrives.
        updateTabs(0, tabViews)
    }

    /**
     * Highlights exactly one tab: a red title and visible indicator for selectedIndex, and a grey
     * title and hidden indicator for the rest. isInvisible keeps the hidden indicator's space, so
     * the row does not shift. For example, selectedIndex 2 lights only Approved.
     */
    private fun updateTabs(selectedIndex: Int, tabViews: List<MineReportTabView>) {
        tabViews.forEachIndexed { index, tabView ->
            val selected = index == selectedIndex
            tabView.title.setTextColor(getColor(if (selected) R.color.mine_text_red else R.color.mine_gray_text))
            tabView.indicator.isInvisible = !selected
        }
    }

    companion object {
        const val defaultTab = 0
    }
}
