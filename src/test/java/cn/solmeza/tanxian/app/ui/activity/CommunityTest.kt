/*
 * Drives the community screens under Robolectric against StubBackend. Each test opens a post
 * detail, a topic list or the publish form through an intent, waits for the backend's data to
 * reach the views, then clicks and checks view state, toasts and the intents the app starts.
 * Logged-in tests call StubBackend.logIn before building the screen; guest tests skip it. Replies
 * go through the latest AlertDialog: its edit text is filled and its positive button pressed. Each
 * reply carries System.nanoTime so that text left by earlier tests in the same backend cannot
 * satisfy the check.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.ui.dialog.CommunityShareDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Community jobs: feed by topic, post detail with like and reply, publish form checks. */
@RunWith(RobolectricTestRunner::class)
class CommunityTest {
    /**
     * Runs before every test, so the backend is up before any screen sends its first request.
     */
    @Before
    fun backend() = StubBackend.ensureStarted()

    /**
     * Builds the detail screen for the given id through the param_post_id extra and runs it to
     * resumed. It returns only once the title has text, so callers can read the loaded post right
     * away.
     */
    private fun openPost(id: Int): CommunityDetailActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), CommunityDetailActivity::class.java)
            .putExtra("param_post_id", id)
        val post = Robolectric.buildActivity(CommunityDetailActivity::class.java, intent).setup().get()
        StubBackend.waitFor { post.findViewById<TextView>(R.id.tv_title)!!.text.isNotBlank() }
        return post
    }

    @Test
    fun aGuestReadsAPostButLikingItAsksForLogin() {
        val post = openPost(1)
        assertEquals("香山秋色", post.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // Post 1 has two media items in the seed, so the media pager's adapter reports two pages.
        assertEquals(2, post.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_media)!!.adapter!!.itemCount)

        // A guest's tap on like leaves the count alone and starts LoginActivity instead.
        post.findViewById<TextView>(R.id.tv_like)!!.performClick()

        // nextStartedActivity pops the oldest recorded intent, so this checks the first activity
        // the tap started.
        assertEquals(LoginActivity::class.java.name, shadowOf(post.application).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLoggedInUserLikesAPostAndRepliesToIt() {
        StubBackend.logIn()
        val post = openPost(2)
        val like = post.findViewById<TextView>(R.id.tv_like)!!
        // The like count is the view's own text, so it must parse as a plain integer; the check
        // below expects exactly one more than this.
        val likesBefore = like.text.toString().toInt()

        like.performClick()
        // The like only turns selected after the backend answers, so the test waits on selection
        // before it reads the new count.
        StubBackend.waitFor { like.isSelected }
        assertTrue(like.isSelected)
        assertEquals(likesBefore + 1, like.text.toString().toInt())

        // The nanoTime suffix makes the reply unique, so only this run's reply can make it appear
        // in the screen's texts.
        val reply = "回复" + System.nanoTime()
        post.findViewById<android.view.View>(R.id.iv_reply)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        ScreenActions.editTextIn(dialog.window!!.decorView)!!.setText(reply)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StubBackend.waitFor { reply in StubBackend.texts(post) }
        assertTrue(reply in StubBackend.texts(post))
    }

    /**
     * Expects a tap to have already opened the reply dialog. It fills the latest AlertDialog's
     * edit text, confirms, and returns only once that text shows somewhere in the post.
     */
    private fun sendReply(post: CommunityDetailActivity, text: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        ScreenActions.editTextIn(dialog.window!!.decorView)!!.setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StubBackend.waitFor { text in StubBackend.texts(post) }
    }

    @Test
    fun aReplyToAReplyShowsUnderThatReply() {
        StubBackend.logIn()
        val post = openPost(1)
        StubBackend.waitFor { "拍得真好！" in StubBackend.texts(post) }

        // Tapping a listed reply opens the dialog aimed at that reply rather than at the post.
        ScreenActions.tapText(post, "拍得真好！")
        val answer = "同感" + System.nanoTime()
        sendReply(post, answer)

        // Answering a reply makes the answer the latest reply, so the preview shows exactly the
        // text just sent.
        val preview = post.findViewById<TextView>(R.id.last_reply_content)!!
        assertEquals(answer, preview.text.toString())
    }

    @Test
    fun aReplyTappedInTheLatestReplyPreviewIsTheOneAnswered() {
        StubBackend.logIn()
        val post = openPost(1)
        val preview = post.findViewById<TextView>(R.id.last_reply_content)!!
        // The preview is filled from loaded replies, so its nickname is read only after it is
        // shown.
        StubBackend.waitFor { preview.isShown }
        // 溪谷小鹿's 谢谢~ under 拍得真好！ in the seed, or whichever answer another test left there
        val answered = post.findViewById<TextView>(R.id.last_reply_nickname)!!.text.toString()

        // Tapping the preview's text answers that reply, so the new reply's to-nickname must equal
        // the nickname read above.
        ScreenActions.tapText(post, preview.text.toString())
        sendReply(post, "不客气" + System.nanoTime())

        assertTrue(post.findViewById<TextView>(R.id.last_reply_to_label)!!.isShown) // hidden when the comment is answered
        assertEquals(answered, post.findViewById<TextView>(R.id.last_reply_to_nickname)!!.text.toString())
    }

    @Test
    fun aLoggedInUserVotesForAnOption() {
        StubBackend.logIn()
        val post = openPost(2)
        // An option's label carries its vote count in brackets: one vote moves the seeded 3 to 4.
        StubBackend.waitFor { "灵山 (3)" in StubBackend.texts(post) }

        ScreenActions.tapText(post, "灵山 (3)")
        StubBackend.waitFor { "灵山 (4)" in StubBackend.texts(post) }
        assertTrue("灵山 (4)" in StubBackend.texts(post))
    }

    @Test
    fun sharingAPostReachesWeChatWithItsPageAddress() {
        val post = openPost(1)
        ScreenActions.tapText(post, "分享")
        // Idling the main looper lets the sheet's fragment transaction commit, so the lookup by
        // tag finds it.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val sheet = post.supportFragmentManager.findFragmentByTag(CommunityShareDialogFragment.REQUEST_KEY) as CommunityShareDialogFragment
        // Clearing earlier toasts means the wait below can only end on a toast raised by the
        // WeChat tap.
        ShadowToast.reset()
        ScreenActions.tapText(sheet.requireView(), "微信好友")
        StubBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast()) // a phone without WeChat; without the address: 分享失败
    }

    @Test
    fun aTopicShowsOnlyThePostsThatCarryIt() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), CommunityTopicActivity::class.java)
            .putExtra("topic_str", "活动")
        val topic = Robolectric.buildActivity(CommunityTopicActivity::class.java, intent).setup().get()
        // The topic is passed as the topic_str extra; waiting on a post that carries it confirms
        // the list has loaded before the negative check runs.
        StubBackend.waitFor { "下次活动去哪里？" in StubBackend.texts(topic) }

        assertTrue("下次活动去哪里？" in StubBackend.texts(topic))
        assertFalse("香山秋色" in StubBackend.texts(topic))
    }

    @Test
    fun publishingChecksForTextFirstThenSendsAGuestToLoginAndThenChecksForAnImage() {
        val publish = Robolectric.buildActivity(CommunityPublishActivity::class.java).setup().get()
        val send = publish.findViewById<android.view.View>(R.id.tv_publish)!!

        // An empty form fails the text check before login is looked at.
        send.performClick()
        assertEquals("请输入图文内容", ShadowToast.getTextOfLatestToast())

        // Content padded with spaces still counts as text, so the same click now reaches the login
        // check.
        publish.findViewById<android.widget.EditText>(R.id.et_content)!!.setText("  周末去爬山  ")
        send.performClick()
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, shadowOf(publish.application).nextStartedActivity.component!!.className)

        // Same activity after logging in: the next click gets past login and stops at the image
        // check.
        StubBackend.logIn()
        send.performClick()
        assertEquals("请至少选择一张本地图片", ShadowToast.getTextOfLatestToast())
    }
}
