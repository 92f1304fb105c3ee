/*
 * Opens OperationRecordsActivity with no code extra and checks two things: it shows a toast saying
 * the report code is empty, and its list holds zero rows.
 */
package cn.solmeza.tanxian.app.ui.activity

import cn.solmeza.tanxian.app.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Verification operation records (api/v4/checkLog) through OperationRecordsViewModel. */
@RunWith(RobolectricTestRunner::class)
class OperationRecordsActivityTest {
    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun withoutAReportCodeTheScreenSaysSoAndAsksNothing() {
        val records = Robolectric.buildActivity(OperationRecordsActivity::class.java).setup().get()
        // Polls until some toast exists, then compares its text.
        StubBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("报备编号为空", ShadowToast.getTextOfLatestToast())
        // Zero adapter items shows that no records were filled in.
        assertEquals(0, records.findViewById<androidx.recyclerview.widget.RecyclerView>(cn.solmeza.tanxian.app.R.id.rv_list)!!.adapter!!.itemCount)
    }
}
