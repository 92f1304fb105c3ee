package cn.solmeza.tanxian.app.ui.activity.mine

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.ui.activity.PlanVerificationActivity
import cn.solmeza.tanxian.app.ui.activity.ReportingScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** One report's verification overview (api/v4/checkList) through ReportingVerificationDetailViewModel. */
@RunWith(RobolectricTestRunner::class)
class MineVerificationDetailActivityTest {
    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun theVerifierSeesTheReportsSectionsAndOpensThePlanCheck() {
        StubBackend.logIn("13800000001")
        val intent = Intent(ApplicationProvider.getApplicationContext(), MineVerificationDetailActivity::class.java)
            .putExtra("extra_code", "TX202512060001")
        val detail = Robolectric.buildActivity(MineVerificationDetailActivity::class.java, intent).setup().get()

        StubBackend.waitFor { "TX202512060001｜灵山穿越" in StubBackend.texts(detail) }
        val texts = StubBackend.texts(detail)
        assertTrue(texts.contains("张明（负责人）｜13800000001"))
        // The report has a vehicle, so the car section is numbered 2 and the later ones follow it.
        val labels = listOf(R.id.module_route, R.id.module_car, R.id.module_person, R.id.module_storage)
            .map { detail.findViewById<View>(it)!!.findViewById<android.widget.TextView>(R.id.tv_name)!!.text.toString() }
        assertEquals(listOf("1.计划", "2.车辆", "3.组织机构/人员", "4.必备物资清单"), labels)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.module_car)!!.visibility)

        detail.findViewById<View>(R.id.module_route)!!.performClick()
        val plan = shadowOf(detail.application).nextStartedActivity
        assertEquals(PlanVerificationActivity::class.java.name, plan.component!!.className)
        assertEquals("TX202512060001", plan.getStringExtra("code"))
    }
}
