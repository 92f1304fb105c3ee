/*
 * Shows two rescue pages in a ViewPager2 under a hand-built two-item tab strip. Tapping a header
 * only sets the pager's current item. The page-change callback then recolors the titles and
 * toggles the indicators, so the pager's position alone decides which tab looks selected. Both
 * pages are kept alive offscreen.
 */
package cn.solmeza.tanxian.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.FragmentRescueBinding
import cn.solmeza.tanxian.app.ui.adapter.RescuePagerAdapter
import cn.solmeza.tanxian.app.ui.adapter.RescueTab
import cn.solmeza.tanxian.baselib.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RescueFragment : Hilt_RescueFragment<FragmentRescueBinding>() {

    // Tab 列表定义
    private val tabs = listOf(
        RescueTab(R.string.rescue_tab_roadside, 0),
        RescueTab(R.string.rescue_tab_peaceful, 1)
    )

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRescueBinding =
        FragmentRescueBinding.inflate(inflater, container, false)

    override fun initWithBundle(savedInstanceState: Bundle?) {

        BaseFragment.applyTopInset(binding.tvTitle)

        // 设置 ViewPager2
        binding.viewPager.adapter = RescuePagerAdapter(this, tabs)
        
        // 预加载所有 Tab
        binding.viewPager.offscreenPageLimit = tabs.size

        // 设置 Tab 切换监听
        val tabViews = listOf(
            RescueTabView(binding.layoutTab1, binding.tvTab1, binding.indicatorTab1),
            RescueTabView(binding.layoutTab2, binding.tvTab2, binding.indicatorTab2)
        )

        // 点击 Tab 切换到对应页面
        tabViews.forEachIndexed { i, v ->
            v.container.setOnClickListener {  binding.viewPager.currentItem = i }
        }

        // 监听 ViewPager 页面切换
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTabSelection(position,tabViews)
            }
        })

        // 初始化选中状态
        updateTabSelection(0,tabViews)
    }

    /**
     * Example: selectedIndex 1 gives tab 0 the tab_indicator color and an INVISIBLE indicator, and
     * tab 1 the brand color and a visible one. INVISIBLE keeps the indicator's space, so the strip
     * does not shift.
     */
    private fun updateTabSelection(selectedIndex: Int, tabViews: List<RescueTabView>) {
        tabViews.forEachIndexed { index, tabView ->
            val isSelected = index == selectedIndex
            
            // 动态设置 TextView 字体颜色
            val titleColor = requireContext().getColor(
                if (isSelected) R.color.brand else R.color.tab_indicator
            )
            tabView.title.setTextColor(titleColor)

            // 动态设置指示线可见性
            tabView.indicator.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        }
    }

}
