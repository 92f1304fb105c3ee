/*
 * Shows three verification tabs as pages of one ViewPager2 under a custom tab row. Tapping a tab
 * only moves the pager. The onPageSelected callback then repaints the title colours and indicators
 * of every tab. Tab views are matched to pages by list index, so tabs and tabViews must stay in
 * the same order.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityMineVerificationBinding
import cn.solmeza.tanxian.app.ui.adapter.MineVerificationPagerAdapter
import cn.solmeza.tanxian.app.ui.adapter.MineVerificationTab
import dagger.hilt.android.AndroidEntryPoint

/**
 * 验证页，三个 tab 共用一个 ViewPager2。
 */
@AndroidEntryPoint
class MineVerificationActivity : Hilt_MineVerificationActivity<ActivityMineVerificationBinding>() {

    /**
     * Each entry pairs a title string with an int that is passed to the pager adapter, and list
     * order is page order.
     */
    private val tabs = listOf(
        MineVerificationTab(R.string.mine_verification_tab_gold, 1),
        MineVerificationTab(R.string.mine_verification_tab_token, 2),
        MineVerificationTab(R.string.mine_verification_tab_chain, 3)
    )

    override fun createBinding(inflater: LayoutInflater): ActivityMineVerificationBinding {
        return ActivityMineVerificationBinding.inflate(inflater)
    }

    override fun initWithBundle(bundle: Bundle?) {
        setLightStatusBar(true)
        binding.titleBar.setTitle(getString(R.string.mine_verification))
        binding.titleBar.setStatusBarInsetEnabled(true)
        binding.vpVerification.adapter = MineVerificationPagerAdapter(this, tabs)
        // 预加载全部 tab 页面。
        binding.vpVerification.offscreenPageLimit = tabs.size
        val tabViews = listOf(
            MineVerificationTabView(binding.llSubmitted, binding.tvSubmittedTitle, binding.vSubmittedIndicator),
            MineVerificationTabView(binding.llToken, binding.tvTokenTitle, binding.vTokenIndicator),
            MineVerificationTabView(binding.llChain, binding.tvChainTitle, binding.vChainIndicator)
        )
        // 点击 tab 只驱动 ViewPager2，真正的选中态由 onPageSelected 统一更新。
        tabViews.forEachIndexed { index, tabView ->
            tabView.container.setOnClickListener {
                // Smooth-scrolls to the page, and the selection styling follows through
                // onPageSelected.
                binding.vpVerification.setCurrentItem(index, true)
            }
        }
        binding.vpVerification.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTabSelection(position, tabViews)
            }
        })
        // Paints tab 0 right away without waiting for the callback. Repainting the same index
        // gives the same result, so repeat calls are harmless.
        updateTabSelection(0, tabViews)
    }

    /**
     * 更新当前 tab 样式：只改动字色和下划线显隐。
     */
    private fun updateTabSelection(selectedIndex: Int, tabViews: List<MineVerificationTabView>) {
        tabViews.forEachIndexed { index, tabView ->
            val selected = index == selectedIndex
            // For example, selectedIndex 1 gives the token title color_me_value, and the other two
            // get font_15p.
            tabView.title.setTextColor(getColor(if (selected) R.color.color_me_value else R.color.font_15p))
            // 未选中 tab 保留占位高度，避免标题下划线显隐导致 tab 行纵向跳动。
            tabView.indicator.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        }
    }

    companion object
}
