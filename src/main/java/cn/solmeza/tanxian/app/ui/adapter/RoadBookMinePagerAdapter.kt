/*
 * Supplies two ViewPager2 pages, with unpublished routes at position 0 and published routes at
 * position 1.
 */
package cn.solmeza.tanxian.app.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.solmeza.tanxian.app.ui.fragment.RoadBookPublishedRouteFragment
import cn.solmeza.tanxian.app.ui.fragment.RoadBookUnpublishedRouteFragment

class RoadBookMinePagerAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = PAGE_COUNT

    /**
     * Any position outside 0 and 1 throws, so PAGE_COUNT and this mapping must change together.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> RoadBookUnpublishedRouteFragment()
            1 -> RoadBookPublishedRouteFragment()
            else -> error("Unsupported road book mine page: $position")
        }
    }

    companion object {
        const val PAGE_COUNT: Int = 2
    }
}
