/*
 * Hosts two route-list pages in a ViewPager2 with a two-tab header and keeps the header title in
 * step with the selected page. Child lists report a title per list type through setRouteTitle.
 * routeTitles stores those titles, and updateTitle falls back to a default string when none is
 * stored. Page position 0 shows the title for type 1 and position 1 the title for type 0.
 * currentTab records that type, so a title reported by the hidden page is stored but not drawn.
 */
package cn.solmeza.tanxian.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.FragmentRoadBookMineBinding
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.adapter.RoadBookMinePagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import cn.solmeza.tanxian.baselib.permission.PermissionGroup
import unnamed.RoadBookGpxImportCallback

@AndroidEntryPoint
class RoadBookMineFragment : Hilt_RoadBookMineFragment<FragmentRoadBookMineBinding>() {

    @Inject
    lateinit var appNavigator: AppNavigator

    @Inject
    lateinit var sessionManager: SessionManager

    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private val routeTitles = linkedMapOf<Int, String>()
    /**
     * Starts at 1 to match page 0, the page that is selected first.
     */
    private var currentTab = 1

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentRoadBookMineBinding.inflate(inflater, container, false)

    override fun initWithBundle(bundle: Bundle?) {
        binding.viewPager.adapter = RoadBookMinePagerAdapter(this)
        // With two pages, a limit of 2 keeps both of them created, so the hidden list can still
        // load and send its title.
        binding.viewPager.offscreenPageLimit = 2
        val tabs = listOf(
            RoadBookMineTabView(binding.tabQrcode, binding.textQrcode, binding.indicatorQrcode),
            RoadBookMineTabView(binding.tabCloudRoutes, binding.textCloudRoutes, binding.indicatorCloudRoutes)
        )
        tabs.forEachIndexed { index, tab ->
            tab.container.setOnClickListener {
                binding.viewPager.currentItem = index
            }
        }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Example: page 0 gives type 1 and page 1 gives type 0.
                currentTab = if (position == 0) 1 else 0
                updateTabSelection(position, tabs)
            }
        }
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback!!)
        // Styles the first tab and sets its title before any page change has been reported.
        updateTabSelection(0, tabs)
        binding.ivSetting.setOnClickListener {
            appNavigator.openSystemSettings(requireContext())
        }
        binding.tvImport.setOnClickListener {
            // Import needs a login and getAuthLeader() above 0; otherwise login opens.
            if (sessionManager.isLoggedIn && sessionManager.getAuthLeader() > 0) {
                permissionManager.request(PermissionGroup.FILE_PICK_OR_STORAGE_READ, "road_book_gpx_import", RoadBookGpxImportCallback(this, 0))
            } else {
                appNavigator.openLogin(requireContext(), false)
            }
        }
    }

    override fun onDestroyView() {
        // Unregistered before super because the callback holds this view's tab views.
        pageChangeCallback?.let(binding.viewPager::unregisterOnPageChangeCallback)
        pageChangeCallback = null
        super.onDestroyView()
    }

    private fun updateTabSelection(selected: Int, tabs: List<RoadBookMineTabView>) {
        val selectedColor = requireContext().getColor(R.color.textPrimary)
        val normalColor = requireContext().getColor(R.color.textSecondary)
        tabs.forEachIndexed { index, tab ->
            val active = index == selected
            tab.title.setTextColor(if (active) selectedColor else normalColor)
            tab.indicator.visibility = if (active) View.VISIBLE else View.INVISIBLE
        }
        // Uses the same position-to-type mapping as currentTab.
        updateTitle(if (selected == 0) 1 else 0)
    }

    private fun updateTitle(type: Int) {
        binding.tvTitle.text = routeTitles[type]?.takeIf { it.isBlank().not() }
            ?: getString(if (type == 1) R.string.road_book_tab_cloud_routes else R.string.road_book_tab_qrcode)
    }

    fun setRouteTitle(type: Int, text: String) {
        if (text.isBlank()) {
            routeTitles.remove(type)
        } else {
            routeTitles[type] = text
        }
        // Only the visible type's title is redrawn. The other is kept in routeTitles until its
        // page is selected.
        if (currentTab == type) {
            updateTitle(type)
        }
    }
}
