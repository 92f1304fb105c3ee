package cn.solmeza.tanxian.app.ui.activity.mine

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.ui.activity.ReportingScreens
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** My reports (api/v4/myAdventure) through MineExplorationReportViewModel. */
@RunWith(RobolectricTestRunner::class)
class MineExplorationReportActivityTest {
    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun aTeamMemberSeesTheReportTheyWereAddedToWithItsStatus() {
        StubBackend.logIn("13800000002")
        val activity = Robolectric.buildActivity(MineExplorationReportActivity::class.java).setup().get()

        val title = activity.getString(R.string.mine_reporting_title_status, "灵山穿越", activity.getString(R.string.mine_reporting_submit_yes))
        StubBackend.waitFor { title in StubBackend.texts(activity) }

        assertTrue(StubBackend.texts(activity).contains(title))
        assertTrue(StubBackend.texts(activity).contains(activity.getString(R.string.mine_reporting_code, "TX202512060001")))
    }
}
