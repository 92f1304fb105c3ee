/*
 * Hosts the road-book home and mine pages in one container and switches between them from a
 * RadioGroup, adding each page once and afterwards only hiding or showing it. The mine tab and the
 * centre record button both require a logged-in session; otherwise the login screen opens, and for
 * the tab the selection returns to defaultTabId. An intent carrying EXTRA_OPEN_MINE selects the
 * mine tab at start and also when it arrives again through onNewIntent.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import androidx.activity.result.contract.ActivityResultContracts
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityLuShuMainBinding
import cn.solmeza.tanxian.app.ui.fragment.RoadBookHomeFragment
import cn.solmeza.tanxian.app.ui.fragment.RoadBookMineFragment
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.app.router.AppNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.RoadBookMainClickListener

/**
 * 路书主页面容器，承载首页和我的两个 Fragment。
 */
@AndroidEntryPoint
class RoadBookMainActivity : Hilt_RoadBookMainActivity<ActivityLuShuMainBinding>() {

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var appNavigator: AppNavigator

    /**
     * The tab restored when the mine tab is refused for a logged-out user. It is internal, so code
     * in the same module can change it.
     */
    internal var defaultTabId: Int = R.id.roadBookHomeTab

    /**
     * Registered as a field initializer, which registerForActivityResult requires before the
     * activity is started. The empty callback discards whatever the record screen returns.
     */
    internal val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }

    override fun preCreate() {
        window.statusBarColor = android.graphics.Color.WHITE
        setLightStatusBar(true)
    }

    /**
     * setIntent makes later reads of intent see the newest extras. Without the flag, the current
     * tab is kept.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent.getBooleanExtra(EXTRA_OPEN_MINE, false)) {
            binding.tabGroup.check(R.id.roadBookMineTab)
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityLuShuMainBinding {
        return ActivityLuShuMainBinding.inflate(inflater)
    }

    override fun initWithBundle(bundle: Bundle?) {
        setLightStatusBar(true)
        binding.backIcon.setOnClickListener { finish() }
        binding.tvSearch.setOnClickListener(RoadBookMainClickListener(this, 1))
        binding.titleView.setOnClickListener {
            binding.tabGroup.check(R.id.roadBookHomeTab)
        }
        binding.centerTab.setOnClickListener {
            // Logged-out users are sent to login instead of the record screen.
            if (!sessionManager.isLoggedIn) {
                appNavigator.openLogin(this)
                return@setOnClickListener
            }
            activityResultLauncher.launch(Intent(this, RoadBookRecordActivity::class.java))
        }
        // This listener is attached before the initial check below, so that check loads the first
        // page.
        binding.tabGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.roadBookHomeTab -> {
                    switchFragment("road_book_home") { RoadBookHomeFragment() }
                }

                R.id.roadBookMineTab -> {
                    // Re-checking defaultTabId calls this listener again with that id, which shows
                    // that page before login opens.
                    if (!sessionManager.isLoggedIn) {
                        binding.tabGroup.check(defaultTabId)
                        appNavigator.openLogin(this)
                        return@setOnCheckedChangeListener
                    }
                    switchFragment("road_book_mine") { RoadBookMineFragment() }
                }
            }
        }
        // A logged-out user asking for the mine tab ends up on defaultTabId through the listener's
        // login branch.
        binding.tabGroup.check(
            if (intent.getBooleanExtra(EXTRA_OPEN_MINE, false)) {
                R.id.roadBookMineTab
            } else {
                R.id.roadBookHomeTab
            }
        )
    }

    /**
     * Hides both tagged pages, then shows the target page or adds it. factory runs only when no
     * fragment has the tag, so existing pages, including ones restored after recreation, keep
     * their state. Committed now: RadioGroup.check calls its listener twice, and a pending add
     * would not yet be found by its tag, so the page would be added twice.
     */
    internal fun switchFragment(tag: String, factory: () -> Fragment) {
        supportFragmentManager.commitNow {
            // Only the two tagged pages are hidden, so any other fragments in the manager keep
            // their visibility.
            supportFragmentManager.fragments
                .filter { it.tag == "road_book_home" || it.tag == "road_book_mine" }
                .forEach { hide(it) }
            val fragment = supportFragmentManager.findFragmentByTag(tag)
            if (fragment == null) {
                add(R.id.pageContainer, factory(), tag)
            } else {
                show(fragment)
            }
        }
    }

    /**
     * Public so callers can ask to open this screen on the mine tab.
     */
    companion object {
        const val EXTRA_OPEN_MINE = "open_mine"
    }
}
