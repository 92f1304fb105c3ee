/*
 * Creates one RescueListFragment page per tab. Each page gets the tab's type and a flag to hide
 * the child title through the fragment's arguments, which are kept when the fragment is recreated.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.solmeza.tanxian.app.ui.fragment.RescueFragment
import cn.solmeza.tanxian.app.ui.fragment.RescueListFragment

class RescuePagerAdapter(
    fragment: RescueFragment,
    val tabs: List<RescueTab>
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        val listType = tabs[position].type
        return RescueListFragment().apply {
            arguments = Bundle().apply {
                putInt("arg_list_type", listType)
                putBoolean("arg_hide_child_title", true)
            }
        }
    }
}
