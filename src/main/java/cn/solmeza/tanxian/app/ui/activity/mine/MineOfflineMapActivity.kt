/*
 * Switches between two tab fragments inside one container and keeps the selected tab across
 * activity recreation through saved instance state. initWithBundle restores the saved index, wires
 * both buttons and calls selectTab. selectTab clamps the index, restyles both buttons, then hides
 * every tab fragment and shows or adds the chosen one in a single transaction. Fragments are found
 * by tag, so instances restored by the fragment manager are reused instead of duplicated.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityMineOfflineMapBinding
import cn.solmeza.tanxian.app.ui.fragment.MineOfflineCityFragment
import cn.solmeza.tanxian.app.ui.fragment.MineOfflineDownloadFragment
import dagger.hilt.android.AndroidEntryPoint
import unnamed.MineOfflineMapClickListener

@AndroidEntryPoint
class MineOfflineMapActivity : Hilt_MineOfflineMapActivity<ActivityMineOfflineMapBinding>() {
    /**
     * Holds only TAB_DOWNLOAD or TAB_DOWNLOADED, because selectTab maps every other index to
     * TAB_DOWNLOAD.
     */
    private var selectedTab = TAB_DOWNLOAD

    override fun createBinding(inflater: LayoutInflater): ActivityMineOfflineMapBinding =
        ActivityMineOfflineMapBinding.inflate(inflater)

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(STATE_SELECTED_TAB, selectedTab)
        super.onSaveInstanceState(outState)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        setLightStatusBar(true)
        // With no saved bundle, as on first launch, the download tab is selected.
        selectedTab = savedInstanceState?.getInt(STATE_SELECTED_TAB, TAB_DOWNLOAD) ?: TAB_DOWNLOAD
        binding.title.setTitle(getString(R.string.mine_offline_map))
        binding.title.setStatusBarInsetEnabled(true)
        binding.btnDownload.setOnClickListener(MineOfflineMapClickListener(this, TAB_DOWNLOAD))
        binding.btnDownloaded.setOnClickListener(MineOfflineMapClickListener(this, TAB_DOWNLOADED))

        selectTab(selectedTab)
    }

    fun selectTab(index: Int) {
        // Any index other than 1 counts as the download tab; for example, 5 becomes 0.
        selectedTab = if (index == TAB_DOWNLOADED) TAB_DOWNLOADED else TAB_DOWNLOAD
        styleTab(binding.btnDownload, selectedTab == TAB_DOWNLOAD)
        styleTab(binding.btnDownloaded, selectedTab == TAB_DOWNLOADED)
        val targetTag = if (selectedTab == TAB_DOWNLOADED) TAG_DOWNLOADED else TAG_DOWNLOAD
        // After recreation, the fragment manager brings back fragments with their tags, so this
        // lookup finds them and no second copy is created.
        val targetFragment = supportFragmentManager.findFragmentByTag(targetTag)
            ?: if (selectedTab == TAB_DOWNLOADED) MineOfflineCityFragment() else MineOfflineDownloadFragment()
        supportFragmentManager.beginTransaction().apply {
            // Hide every tab fragment before showing or adding the selected one.
            supportFragmentManager.fragments
                .filter { fragment -> fragment.tag in TAB_TAGS }
                .forEach(::hide)
            // A newly created fragment is added with its tag, so later calls find it and only
            // toggle visibility.
            if (targetFragment.isAdded) {
                show(targetFragment)
            } else {
                add(R.id.offline_map_fragment_container, targetFragment, targetTag)
            }
        }.commit()
    }

    private fun styleTab(button: TextView, selected: Boolean) {
        button.setTextColor(if (selected) getColor(R.color.WHITE) else getColor(R.color.GRAY_3))
        button.setBackgroundResource(if (selected) R.drawable.green_fill_r200_bg else R.drawable.white_stroke_r200_bg)
    }

    companion object {
        private const val STATE_SELECTED_TAB = "mine_offline_selected_tab"
        private const val TAB_DOWNLOAD = 0
        private const val TAB_DOWNLOADED = 1
        private const val TAG_DOWNLOAD = "mine_offline_download"
        /**
         * The downloaded tab's tag names the city fragment, which is the fragment created for that
         * tab.
         */
        private const val TAG_DOWNLOADED = "mine_offline_city"
        private val TAB_TAGS = setOf(TAG_DOWNLOAD, TAG_DOWNLOADED)
    }
}
