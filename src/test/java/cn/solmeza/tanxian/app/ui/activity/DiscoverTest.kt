/*
 * Drives the Discover tab, the community feed, the QR code screen and clock-in under Robolectric
 * against StubBackend. Tests build the real activities, wait until backend data shows in their
 * view texts, then tap and check the intents started, toasts, refresh state or DownloadManager
 * requests. discoverTab opens MainActivity on the Discover tab and empties the queue of started
 * intents. As a result, startedClass and nextStartedActivity in a test see only what that test's
 * own taps started. Feed tests that change data post straight to the API, then read the result
 * through the screen.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.ui.activity.mine.MineLuckyDrawActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Discover tab, community feed, QR code and clock-in jobs. */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest {
    @Before
    fun backend() = StubBackend.ensureStarted()

    /**
     * Pops the next recorded intent and returns its target class name, or null when nothing was
     * started.
     */
    private fun startedClass(activity: android.app.Activity) =
        shadowOf(activity.application).nextStartedActivity?.component?.className

    /**
     * Opens MainActivity, switches to Discover and waits for two function entries, which shows the
     * tab's data has loaded.
     */
    private fun discoverTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<android.view.View>(R.id.tv_tab_discover)!!.performClick()
        StubBackend.waitFor { StubBackend.texts(main).containsAll(listOf("咨询公告", "户外课堂")) }
        // Drains every intent recorded while MainActivity started up; without this, a test's first
        // check would read a launch intent from startup instead of its own tap's.
        generateSequence { shadowOf(main.application).nextStartedActivity }.toList()
        return main
    }

    @Test
    fun discoverTabShowsTheFunctionsAndTheFeedAndOpensTheSafetyClass() {
        val main = discoverTab()
        // The challenge entry only shows when the backend's config turns it on.
        assertTrue("行者挑战" in StubBackend.texts(main)) // tx_activity is on in the backend's config
        ScreenActions.tapText(main, "户外课堂")
        assertEquals(SafetyClassActivity::class.java.name, startedClass(main))

        // Scrolling to position 2 brings the feed rows below the function area into the layout, so
        // their texts can be found.
        main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!.scrollToPosition(2)
        StubBackend.waitFor { "香山秋色" in StubBackend.texts(main) }
        assertTrue("香山秋色" in StubBackend.texts(main))
    }

    @Test
    fun aDiscoverBannerOpensTheMasterArticleItNames() {
        val main = discoverTab()
        // The first child of the entry container is the seed's banner, which names master article
        // 3.
        main.findViewById<android.view.ViewGroup>(R.id.entry_container)!!.getChildAt(0).performClick()

        val next = shadowOf(main.application).nextStartedActivity
        assertEquals(HomeArticleDetailActivity::class.java.name, next.component!!.className)
        // A default of 0 makes a missing extra fail the check against 3.
        assertEquals(3, next.getIntExtra("home_article_detail_id", 0))
    }

    @Test
    fun loggedInTheDiscoverTabShowsHomeDatasFloatingAdAndItsPictureOpensTheLuckyDraw() {
        StubBackend.logIn()
        val main = discoverTab()
        val ad = main.findViewById<android.view.View>(R.id.floating_ad_view)!!
        // The floating ad only shows for a logged-in user once its data arrives, so the test waits
        // for it.
        StubBackend.waitFor { ad.isShown }
        assertTrue(ad.isShown)
        main.findViewById<android.view.View>(R.id.ad_image)!!.performClick()
        assertEquals(MineLuckyDrawActivity::class.java.name, startedClass(main)) // the seed's ad has an empty act
    }

    @Test
    fun communityFeedListsPostsAndOpensTheTappedOne() {
        val feed = Robolectric.buildActivity(DiscoverContentActivity::class.java).setup().get()
        // Waiting on the second post's title ensures the feed is loaded before the tap.
        StubBackend.waitFor { "下次活动去哪里？" in StubBackend.texts(feed) }

        ScreenActions.tapText(feed, "下次活动去哪里？")
        val post = shadowOf(feed.application).nextStartedActivity
        assertEquals(CommunityDetailActivity::class.java.name, post.component!!.className)
        // The tapped post is id 2 in the seed, sent under param_post_id.
        assertEquals(2, post.getIntExtra("param_post_id", 0))
    }

    @Test
    fun aFingerPullOnTheCommunityFeedShowsAPostPublishedMeanwhileFirst() {
        val feed = Robolectric.buildActivity(DiscoverContentActivity::class.java).setup().get()
        val refresh = feed.findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!
        // The first load must finish and the refresh must be idle first; otherwise the drag could
        // overlap the initial load.
        StubBackend.waitFor { "香山秋色" in StubBackend.texts(feed) && refresh.state == RefreshState.None }
        // The suffix keeps at most six digits of nanoTime: 123456789012 gives 789012. This keeps
        // titles unique across runs.
        val title = "新动态" + System.nanoTime() % 1_000_000
        // Publishing goes straight to the API with a new phone's session, so the screen only
        // learns of it through a refresh.
        StubBackend.post("api/v3/comm/save", "login_token" to StubBackend.session(StubBackend.newPhone()), "title" to title)

        // A finger drags down from the list's top and lets go.
        StubBackend.drag(refresh, 10f, 310f)
        val list = feed.findViewById<RecyclerView>(R.id.post_recycler_view)!!
        // Reads the first row's text each time it is called, or null while row 0 is unbound; the
        // checks below call it again after every wait.
        val first = { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.discover_post_first_text)?.text?.toString() }
        // Both the new title on top and the refresh settling back to None are needed. Otherwise
        // the test could catch the list mid-refresh.
        StubBackend.waitFor { first() == title && refresh.state == RefreshState.None }
        assertEquals(title, first())
        assertEquals(RefreshState.None, refresh.state)
    }

    @Test
    fun theMemberBannerLaunchesTheMiniProgramThroughWeChat() {
        StubBackend.logIn()
        val main = discoverTab()
        val pager = main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.banner_pager)!!
        // Jumps to page 2 without animation. ViewPager2's first child is its internal
        // RecyclerView, whose holder for that page exists only after layout, hence the wait.
        pager.setCurrentItem(2, false)
        StubBackend.waitFor { (pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(2) != null }
        // Clears older toasts so the check reads only the one the banner tap raises.
        ShadowToast.reset()
        (pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast()) // the seed's member_join banner on a phone without WeChat
    }

    @Test
    fun theCommunityFeedNarrowsByProvinceAndItsTopActionOpensPublishing() {
        val feed = Robolectric.buildActivity(DiscoverContentActivity::class.java).setup().get()
        StubBackend.waitFor { "香山秋色" in StubBackend.texts(feed) }

        ScreenActions.tapText(feed, "全国")
        // Tapping the province label opens a popup; its rows are tapped only once its content is
        // shown.
        StubBackend.waitFor { feed.popupWindow!!.contentView.isShown }
        ScreenActions.tapText(feed.popupWindow!!.contentView, "河北")
        // No seeded post is in that province, so the feed falls back to its empty text.
        StubBackend.waitFor { "暂无内容" in StubBackend.texts(feed) }
        assertTrue("香山秋色" !in StubBackend.texts(feed))

        ScreenActions.tapText(feed, "发布")
        assertEquals(CommunityPublishActivity::class.java.name, startedClass(feed))
    }

    @Test
    fun longPressingTheQrCodeSavesItThroughTheDownloadManager() {
        val url = "http://127.0.0.1:18089/qr/group.png"
        val intent = Intent(ApplicationProvider.getApplicationContext(), QrCodeDownloadActivity::class.java)
            .putExtra("qrcode_url", url)
        // The QR address reaches the screen only through the qrcode_url extra.
        val qr = Robolectric.buildActivity(QrCodeDownloadActivity::class.java, intent).setup().get()

        assertTrue("二维码" in StubBackend.texts(qr))
        qr.findViewById<android.view.View>(R.id.iv_qr_code)!!.performLongClick()
        // A long press opens an option dialog; its save entry hands the address to
        // DownloadManager.
        ScreenActions.tapText(ShadowDialog.getLatestDialog().window!!.decorView, "保存图片")

        val downloads = shadowOf(qr.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // The shadow DownloadManager keeps each request by id, and the activity's downloadId must
        // point at a request for exactly the passed address.
        assertEquals(url, shadowOf(downloads.getRequest(qr.downloadId)).uri.toString())
    }

    @Test
    fun aQrCodeScreenWithoutUrlSaysItCannotLoad() {
        // With no qrcode_url extra, the screen reports the load failure as a toast during setup.
        Robolectric.buildActivity(QrCodeDownloadActivity::class.java).setup()
        assertEquals("二维码加载失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun clockInShowsTheIdleStateAndItsActionsSayTheyAreNotReady() {
        val clockIn = Robolectric.buildActivity(ClockInActivity::class.java).setup().get()
        assertEquals("未打卡", clockIn.findViewById<TextView>(R.id.status_text)!!.text.toString())

        clockIn.findViewById<android.view.View>(R.id.first_button)!!.performClick()
        // Only part of the toast is matched, so any unready message containing that phrase passes.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("接口暂未"))
    }
}
