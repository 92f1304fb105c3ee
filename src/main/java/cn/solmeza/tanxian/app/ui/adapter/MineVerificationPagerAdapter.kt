/*
 * Backs a ViewPager2 with one page per tab: each page is a new MineVerificationListFragment, and
 * its arguments carry that tab's status under arg_verification_status.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.solmeza.tanxian.app.ui.activity.mine.MineVerificationActivity
import cn.solmeza.tanxian.app.ui.fragment.MineVerificationListFragment

internal class MineVerificationPagerAdapter(
    activity: MineVerificationActivity,
    private val tabs: List<MineVerificationTab>
) : FragmentStateAdapter(activity) {
    override fun getItemCount() = tabs.size

    override fun createFragment(position: Int): Fragment {
        val status = tabs[position].status
        val fragment: Fragment = MineVerificationListFragment()
        val bundle = Bundle()
        // Because the status travels in the arguments, it comes back with the fragment when the
        // fragment is recreated.
        bundle.putInt("arg_verification_status", status)
        fragment.arguments = bundle
        return fragment
    }
}
