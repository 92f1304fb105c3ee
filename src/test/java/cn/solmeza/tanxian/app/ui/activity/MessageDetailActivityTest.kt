/*
 * Opens MessageDetailActivity for one message category and checks the list it loads from
 * StubBackend. For a seeded user, the category shows the user's message, and its route link opens
 * RoadBookRouteDetailActivity with the route id. For a fresh user, the category shows an empty
 * list and a hint text.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.StubBackend.logIn
import cn.solmeza.tanxian.app.StubBackend.newPhone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** One message category's list through MessageDetailViewModel and MessageRepository, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MessageDetailActivityTest {
    @Before
    fun backend() = StubBackend.ensureStarted()

    /**
     * Builds the screen from an explicit intent carrying the cate and title extras, then runs it
     * through setup.
     */
    private fun open(cate: String, title: String) = Robolectric.buildActivity(
        MessageDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity::class.java)
            .putExtra("cate", cate).putExtra("title", title),
    ).setup().get()

    @Test
    fun aCategoryShowsTheUsersMessagesAndItsRouteLinkOpensTheRoadBook() {
        logIn("13800000001")
        val detail = open("1", "系统通知")
        // The link text appears only once the messages have arrived, so it marks that loading is
        // done.
        StubBackend.waitFor { "查看路书" in StubBackend.texts(detail) }
        assertTrue(StubBackend.texts(detail).containsAll(listOf("系统通知", "您的路书《香山经典环线》已被推荐")))

        val list = detail.binding.rvMessages
        // Looks only at rows currently attached to the RecyclerView and picks the first whose link
        // text matches; a row scrolled out of view would not be found.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.link_text)!!.text.toString() == "查看路书" }
        // The click goes to the row's container, not to the link text itself.
        row.findViewById<View>(R.id.container)!!.performClick()

        val opened = shadowOf(detail).nextStartedActivity
        assertEquals(RoadBookRouteDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("1", opened.getStringExtra("route_id"))
    }

    @Test
    fun anEmptyCategorySaysThereAreNoMessages() {
        // A brand-new phone has no messages, so category 3 comes back empty.
        logIn(newPhone())
        val detail = open("3", "救援消息")
        // The hint becomes visible once loading ends with no rows.
        StubBackend.waitFor { detail.binding.tvHint.isShown }

        assertEquals(0, detail.binding.rvMessages.adapter!!.itemCount)
        assertEquals("暂无消息", detail.binding.tvHint.text.toString())
    }
}
