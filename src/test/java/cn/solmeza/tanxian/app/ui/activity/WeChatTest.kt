package cn.solmeza.tanxian.app.ui.activity

import android.os.Looper
import android.view.View
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.data.model.CommunityBannerItemBean
import cn.solmeza.tanxian.app.ui.fragment.DiscoverFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The real WeChat SDK on a phone without WeChat (robolectric.properties lets it load): a mini-program launch. */
@RunWith(RobolectricTestRunner::class)
class WeChatTest {
    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun theMemberBannerReachesWeChatAndSaysItIsNotInstalled() {
        StubBackend.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tv_tab_discover)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowToast.reset()
        // The banner's tap (DiscoverBannerAdapter's handler); it crashed while the SDK's classes failed verification.
        main.supportFragmentManager.fragments.filterIsInstance<DiscoverFragment>().single()
            .handleBannerClick(CommunityBannerItemBean("", "member_join"))
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast())
    }
}
