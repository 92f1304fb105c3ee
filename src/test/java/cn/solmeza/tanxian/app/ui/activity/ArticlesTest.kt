/*
 * Opens the article screens against StubBackend and checks them through on-screen text, WebView
 * HTML and started Intents. Each list is waited on until the expected titles appear, and an item
 * is tapped with ScreenActions.tapText. Each started Intent is built into the next screen, so the
 * list, detail and comment flows are followed end to end. Dates are compared through day, which
 * formats a seconds timestamp as yyyy-MM-dd in the JVM's default time zone.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.content.Intent
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Safety class, articles and news: lists, search, opening an item, detail, comment gate. */
@RunWith(RobolectricTestRunner::class)
class ArticlesTest {
    @Before
    fun backend() = StubBackend.ensureStarted()

    /**
     * Builds the Intent with the caller's extras applied and runs the activity through setup, that
     * is, create, start and resume.
     */
    private fun <T : android.app.Activity> open(type: Class<T>, build: Intent.() -> Unit = {}): T {
        val intent = Intent(ApplicationProvider.getApplicationContext(), type).apply(build)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * The detail screens render content with loadDataWithBaseURL, so the HTML is read from the
     * shadow's last such call, and null becomes empty.
     */
    private fun html(web: WebView): String = shadowOf(web).lastLoadDataWithBaseURL?.data.orEmpty()

    @Test
    fun safetyClassListsLessonsNarrowsByKeywordAndOpensOne() {
        val lessons = open(SafetyClassActivity::class.java)
        StubBackend.waitFor { "野外迷路了怎么办" in StubBackend.texts(lessons) }
        assertTrue(StubBackend.texts(lessons).containsAll(listOf("野外迷路了怎么办", "徒步装备清单")))

        // The list shows each lesson's date as text that starts with yyyy-MM-dd.
        assertTrue(StubBackend.texts(lessons).any { it.startsWith(day(1764827200)) })

        lessons.findViewById<EditText>(R.id.search_input)!!.setText("装备")
        // Typing the keyword filters the list, and the wait ends once the non-matching lesson is
        // gone.
        StubBackend.waitFor { "野外迷路了怎么办" !in StubBackend.texts(lessons) }
        assertFalse("野外迷路了怎么办" in StubBackend.texts(lessons))

        ScreenActions.tapText(lessons, "徒步装备清单")
        // The Intent is read right after the tap, so the tap must start the activity
        // synchronously.
        val next = shadowOf(lessons.application).nextStartedActivity
        assertEquals(SafetyClassInfoActivity::class.java.name, next.component!!.className)
        assertEquals(2, next.getIntExtra("id", 0))
    }

    @Test
    fun aLessonShowsItsContentAndAnUnknownOneShowsTheServersError() {
        val lesson = open(SafetyClassInfoActivity::class.java) { putExtra("id", 1) }
        StubBackend.waitFor { "野外迷路了怎么办" in StubBackend.texts(lesson) }
        assertTrue("野外迷路了怎么办" in StubBackend.texts(lesson))
        assertTrue(lesson.findViewById<WebView>(R.id.web_view)!!.isShown)
        assertTrue(html(lesson.findViewById(R.id.web_view)!!), html(lesson.findViewById(R.id.web_view)!!).contains(day(1764568000)))

        // An id the server does not know yields the server's error message in tv_error instead of
        // content.
        val missing = open(SafetyClassInfoActivity::class.java) { putExtra("id", 9999) }
        val error = missing.findViewById<TextView>(R.id.tv_error)!!
        StubBackend.waitFor { error.isShown }
        assertEquals("文章不存在", error.text.toString())
    }

    @Test
    fun newsListOpensTheTappedItemWhoseDetailShowsItsContent() {
        val news = open(DiscoverNewsActivity::class.java)
        StubBackend.waitFor { "新版路书功能上线" in StubBackend.texts(news) }

        ScreenActions.tapText(news, "新版路书功能上线")
        val next = shadowOf(news.application).nextStartedActivity
        assertEquals(DiscoverNewsDetailActivity::class.java.name, next.component!!.className)

        val detail = Robolectric.buildActivity(DiscoverNewsDetailActivity::class.java, next).setup().get()
        val web = detail.findViewById<WebView>(R.id.web_view)!!
        StubBackend.waitFor { "路书支持" in html(web) }
        assertTrue(html(web).contains("<p>路书支持……</p>"))
    }

    @Test
    fun masterArticlesOpenTheArticleDetailWhereAGuestIsSentToLoginToComment() {
        val master = open(DiscoverMasterActivity::class.java)
        StubBackend.waitFor { "达人分享：穿越库布齐" in StubBackend.texts(master) }
        // A lesson title from the safety list must not appear in this list.
        assertFalse("徒步装备清单" in StubBackend.texts(master))
        ScreenActions.tapText(master, "达人分享：穿越库布齐")
        val next = shadowOf(master.application).nextStartedActivity
        assertEquals(HomeArticleDetailActivity::class.java.name, next.component!!.className)

        val article = Robolectric.buildActivity(HomeArticleDetailActivity::class.java, next).setup().get()
        val title = article.findViewById<TextView>(R.id.tv_article_title)!!
        StubBackend.waitFor { title.text.toString() == "达人分享：穿越库布齐" }
        assertEquals("达人分享：穿越库布齐", title.text.toString())

        // A guest who taps the comment action is sent to LoginActivity instead of getting the
        // comment dialog.
        ScreenActions.tapText(article, "发表评论")
        assertEquals(LoginActivity::class.java.name, shadowOf(article.application).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLoggedInUserCommentsOnAnArticleWhoseDateShows() {
        StubBackend.logIn()
        val article = open(HomeArticleDetailActivity::class.java) { putExtra("home_article_detail_id", 2) }
        val visit = article.findViewById<TextView>(R.id.tv_visit)!!
        // tv_visit is filled once the article loads, so non-blank text marks that loading
        // finished.
        StubBackend.waitFor { visit.text.isNotBlank() }
        assertTrue(visit.text.toString(), visit.text.startsWith(day(1764827200)))

        ScreenActions.tapText(article, "发表评论")
        // nanoTime makes the comment unique, so finding it proves this post landed rather than an
        // earlier one.
        val comment = "受用 " + System.nanoTime()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        ScreenActions.editTextIn(dialog.window!!.decorView)!!.setText(comment)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        StubBackend.waitFor { comment in StubBackend.texts(article) }
        assertTrue(comment in StubBackend.texts(article))
    }

    /**
     * Date takes milliseconds, hence the factor of 1000, and the pattern matches the prefix the
     * screens print.
     */
    private fun day(seconds: Long) = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date(seconds * 1000))
}
