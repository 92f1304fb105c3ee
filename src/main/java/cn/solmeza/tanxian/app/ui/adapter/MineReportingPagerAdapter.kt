/*
 * Supplies one list fragment per tab to a ViewPager2 in the report activity, and hands each
 * fragment its tab's type under the argument key "arg_reporting_type".
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationReportActivity
import cn.solmeza.tanxian.app.ui.fragment.MineExplorationReportListFragment

class MineReportingPagerAdapter(
    activity: MineExplorationReportActivity,
    val tabs: List<MineReportingTab>,
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        val type = tabs[position].type
        return MineExplorationReportListFragment().apply {
            // The type goes into arguments so that a fragment the framework recreates still
            // receives it.
            arguments = Bundle().apply {
                putInt("arg_reporting_type", type)
            }
        }
    }
}
