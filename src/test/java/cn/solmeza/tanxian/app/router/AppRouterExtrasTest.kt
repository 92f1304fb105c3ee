/*
 * Calls AppRouter from a bare host Activity, pops each started Intent with opened, and builds the
 * real target screen from it to read back what it parsed. logIn fills the SessionManager, which is
 * backed by two SharedPreferenceStore files, so session-dependent routes take their logged-in
 * branch.
 */
package cn.solmeza.tanxian.app.router

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.data.datasource.local.UserSessionLocalDataSource
import cn.solmeza.tanxian.app.data.model.LoginSessionBean
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.app.ui.activity.CommonWebViewActivity
import cn.solmeza.tanxian.app.ui.activity.CommunityDetailActivity
import cn.solmeza.tanxian.app.ui.activity.CommunityTopicActivity
import cn.solmeza.tanxian.app.ui.activity.HomeArticleDetailActivity
import cn.solmeza.tanxian.app.ui.activity.LoginActivity
import cn.solmeza.tanxian.app.ui.activity.rescue.MyJiuYuanTeamActivity
import cn.solmeza.tanxian.baselib.storage.preference.SharedPreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The router writes the extras its screens read: each opened Intent is handed to the real screen class. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppRouterExtrasTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val session = SessionManager(
        UserSessionLocalDataSource(SharedPreferenceStore(context, "auth"), SharedPreferenceStore(context, "profile"))
    )
    private val router = AppRouter(session)
    /**
     * A plain Activity, built and set up only to serve as the context whose started activities
     * Robolectric records.
     */
    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun opened(screen: Class<out Activity>): Intent {
        // nextStartedActivity removes the Intent from the queue, so each call checks the next
        // route. A null Intent fails the className assertion.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(screen.name, intent?.component?.className)
        return intent
    }

    /**
     * authLeader 7 is the team the rescue route falls back to, and loginToken "a b" checks URL
     * encoding.
     */
    private fun logIn() = session.updateFromLogin(
        LoginSessionBean(
            uid = 42, memberCate = 1, memberNo = "M42", realName = "", nickname = "zs", avatar = "",
            phone = "", momentId = "", loginToken = "a b", loginExpire = 3600L, ryToken = "",
            inviteCode = "", rescuer = 0, authReal = 1, authLeader = 7,
        ),
        userInfo = null
    )

    @Test
    fun communityDetailReadsThePostIdTheRouterWrites() {
        router.openCommunityDetail(host, 77)
        // The activity is built but not set up, so postId comes from the Intent without running
        // the screen's lifecycle.
        val detail = Robolectric.buildActivity(CommunityDetailActivity::class.java, opened(CommunityDetailActivity::class.java)).get()
        assertEquals(77, detail.postId)

        router.openDiscoverPostDetail(host, "123")
        val fromText = Robolectric.buildActivity(CommunityDetailActivity::class.java, opened(CommunityDetailActivity::class.java)).get()
        assertEquals(123, fromText.postId)
    }

    @Test
    fun articleDetailGetsTheIdNotTheType() {
        // Both id and type are integers, and the screen must receive 5, not 2, in the extra it
        // reads as articleId.
        router.openArticleDetail(id = 5, type = 2, context = host, title = "装备清单")
        val article = Robolectric.buildActivity(HomeArticleDetailActivity::class.java, opened(HomeArticleDetailActivity::class.java)).get()
        assertEquals(5, article.articleId)
    }

    @Test
    fun topicIsTrimmedAndABlankTopicOpensNothing() {
        // Three spaces trim to empty, so nothing is started and the queue stays empty.
        router.openCommunityTopic(host, "   ")
        assertNull(shadowOf(host).nextStartedActivity)

        router.openCommunityTopic(host, "  徒步 ")
        assertEquals("徒步", opened(CommunityTopicActivity::class.java).getStringExtra(AppExtras.EXTRA_TOPIC))
    }

    @Test
    fun teamWithoutAnIdFallsBackToTheSessionsTeam() {
        logIn()
        // A team id of 0 counts as missing and is replaced by the session's authLeader 7.
        router.openRescueTeam(host, 0)
        assertEquals(7, opened(MyJiuYuanTeamActivity::class.java).getIntExtra("extra_rescuer_team_tid", 0))
    }

    @Test
    fun tokenLoginOpensNativeLoginForAGuestAndTheWebLoginWithTheEncodedTokenOtherwise() {
        router.openTokenLogin(host)
        opened(LoginActivity::class.java)

        logIn()
        router.openTokenLogin(host)
        val url = opened(CommonWebViewActivity::class.java).getStringExtra("url").orEmpty()
        // The space in "a b" is encoded as %20, and the url itself is passed as the assertion
        // message to show on failure.
        assertTrue(url, url.endsWith("login_token=ChinaCAA%20a%20b"))
    }
}
