/*
 * Opens MyJiuYuanTeamActivity for a team id through open and checks it against StubBackend. Team 1
 * shows its details and an intro link, and a member row leads to that rescuer's profile. Team id 0
 * gives the empty state and toasts. Launches are checked through the intent the click started,
 * without running the next screen.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The rescue team page against the seed's team 1, 海淀山地救援队, with members 张明 and 赵强. */
@RunWith(RobolectricTestRunner::class)
class MyJiuYuanTeamActivityTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun showsTheTeamAndOpensItsIntro() {
        val team = open(1)
        // The region text appears only after the team answer arrives, so the assertions wait for
        // it.
        StubBackend.waitFor { "北京西北山区" in StubBackend.texts(team) }
        assertTrue(StubBackend.texts(team).containsAll(listOf("海淀山地救援队", "北京西北山区", "专业山地搜救志愿队伍")))

        // performClick returns a non-null Boolean, so the error is raised only when the intro view
        // is missing.
        team.findViewById<View>(R.id.team_intro_text)?.performClick() ?: error("no intro view")
        val intro = shadowOf(app).nextStartedActivity
        assertEquals(MyJiuYuanTeamIntroActivity::class.java.name, intro.component!!.className)
        // The intro screen receives the team name as its title.
        assertEquals("海淀山地救援队", intro.getStringExtra("extra_rescuer_team_title"))
    }

    @Test
    fun aMemberRowOpensHisRescuerInfo() {
        val team = open(1)
        val rows = team.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)!!
        StubBackend.waitFor { rows.adapter!!.itemCount == 2 }
        // Measuring at exactly 320 px wide and at most 2000 px tall, then laying out to the
        // measured height, gives the recycler child views to click.
        rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        rows.layout(0, 0, 320, rows.measuredHeight)
        // Child 1 is the second member, whose row must start the profile for uid 3.
        rows.getChildAt(1).performClick()
        val info = shadowOf(app).nextStartedActivity
        assertEquals(MyJiuYuanRescuerInfoActivity::class.java.name, info.component!!.className)
        assertEquals(3, info.getIntExtra("extra_rescuer_uid", 0))
    }

    @Test
    fun withoutATeamItSaysSo() {
        // Team id 0 gives the empty state.
        val team = open(0)
        StubBackend.waitFor { "暂无绑定救援队" in StubBackend.texts(team) }
        assertTrue(team.findViewById<View>(R.id.empty_message)!!.isShown)
        // The empty load shows the same message as a toast and in empty_message.
        assertEquals("暂无绑定救援队", ShadowToast.getTextOfLatestToast())
        team.findViewById<View>(R.id.team_intro_text)!!.performClick()
        // With no team the intro tap shows a toast instead of starting a screen.
        assertEquals("暂无救援队信息", ShadowToast.getTextOfLatestToast())
    }

    /**
     * The team id goes in under extra_rescuer_team_tid; setup() runs the activity up to resumed.
     */
    private fun open(tid: Int) = Robolectric.buildActivity(
        MyJiuYuanTeamActivity::class.java,
        Intent(app, MyJiuYuanTeamActivity::class.java).putExtra("extra_rescuer_team_tid", tid),
    ).setup().get()
}
