package cn.solmeza.tanxian.app.ui.activity.rescue

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A rescuer's own profile: the seed's rescuer 赵强 (uid 3), a formal member of 海淀山地救援队. */
@RunWith(RobolectricTestRunner::class)
class MyJiuYuanRescuerInfoActivityTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun theRescuerSeesHisProfileAndOpensHisTeamAgreements() {
        StubBackend.logIn("13800000003")
        val page = Robolectric.buildActivity(
            MyJiuYuanRescuerInfoActivity::class.java,
            Intent(app, MyJiuYuanRescuerInfoActivity::class.java).putExtra("extra_rescuer_uid", 3),
        ).setup().get()
        StubBackend.waitFor { "救援老赵" in StubBackend.texts(page) }
        assertTrue(StubBackend.texts(page).containsAll(listOf("救援老赵", "所属：海淀山地救援队", "正式救援员", "正式队员")))

        page.binding.frameLayout.performClick()
        val agreements = shadowOf(app).nextStartedActivity
        assertEquals(RescuerAgreementListActivity::class.java.name, agreements.component!!.className)
        assertEquals(3, agreements.getIntExtra(RescuerAgreementListActivity.EXTRA_RESCUER_AGREEMENT_UID, 0))
    }
}
