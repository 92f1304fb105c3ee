package cn.solmeza.tanxian.app.ui.activity.mine

import android.view.View
import androidx.fragment.app.Fragment
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.ui.activity.ReportingScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** A verifier's list of reports to verify (api/v4/myCheck) through MineVerificationViewModel. */
@RunWith(RobolectricTestRunner::class)
class MineVerificationActivityTest {
    @Before
    fun backend() = StubBackend.ensureStarted()

    private fun firstPage(activity: MineVerificationActivity): View {
        StubBackend.waitFor { activity.supportFragmentManager.findFragmentByTag("f0")?.view != null }
        return (activity.supportFragmentManager.findFragmentByTag("f0") as Fragment).requireView()
    }

    @Test
    fun aVerifierFindsAReportStartingTomorrowAmongThePendingOnesAndOpensIt() {
        val code = ReportingScreens.reportUnderReview("云蒙山穿越", LocalDate.now().plusDays(1))
        StubBackend.logIn("13800000001")
        val activity = Robolectric.buildActivity(MineVerificationActivity::class.java).setup().get()
        val page = firstPage(activity)

        StubBackend.waitFor { "云蒙山穿越" in StubBackend.texts(activity) }
        ReportingScreens.tapRow(page, "云蒙山穿越")

        val detail = shadowOf(activity.application).nextStartedActivity
        assertEquals(MineVerificationDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(code, detail.getStringExtra("extra_code"))
    }

    @Test
    fun aMemberWithoutVerifierRightsIsToldSoInsteadOfAList() {
        StubBackend.logIn("13800000002")
        val activity = Robolectric.buildActivity(MineVerificationActivity::class.java).setup().get()
        val page = firstPage(activity)

        StubBackend.waitFor { "您没有核验权限" in StubBackend.texts(activity) }

        assertTrue("您没有核验权限" in StubBackend.texts(activity))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.c)!!.visibility)
    }
}
