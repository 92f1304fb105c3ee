/*
 * Drives MainActivity under Robolectric against StubBackend: a member logs in, the message tab is
 * opened, and the test waits for the backend's categories to render. It then taps one row and
 * checks the Intent that the tap starts. The texts helper walks a view tree depth-first and
 * collects the string of every TextView, so screens and rows are matched by their visible text.
 */
package cn.solmeza.tanxian.app.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.StubBackend.logIn
import cn.solmeza.tanxian.app.ui.activity.MainActivity
import cn.solmeza.tanxian.app.ui.activity.MessageDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The message tab of a logged-in user: the backend's categories, and a tap into one of them. */
@RunWith(RobolectricTestRunner::class)
class MessageFragmentTest {
    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun theMessageTabListsTheCategoriesAndATapOpensThatCategorysMessages() {
        logIn("13800000001")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tv_tab_message)!!.performClick()
        // The categories arrive asynchronously, so the test polls until the last expected title is
        // on screen before it asserts the full set.
        StubBackend.waitFor { "救援消息" in StubBackend.texts(main) }
        assertTrue(StubBackend.texts(main).containsAll(listOf("系统通知", "互动消息", "救援消息")))
        // Drains every activity start queued so far, stopping when nextStartedActivity returns
        // null, so the read after the tap gets the tap's Intent and not an earlier launch.
        generateSequence { shadowOf(main.application).nextStartedActivity }.toList()

        rowWithText(main.findViewById(R.id.recycler_view)!!, "互动消息").performClick()

        val detail = shadowOf(main.application).nextStartedActivity
        assertEquals(MessageDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("2", detail.getStringExtra("cate"))
        assertEquals("互动消息", detail.getStringExtra("title"))
    }

    /**
     * Only rows the RecyclerView currently has as children are searched, and first throws if none
     * of them contains the text.
     */
    private fun rowWithText(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
