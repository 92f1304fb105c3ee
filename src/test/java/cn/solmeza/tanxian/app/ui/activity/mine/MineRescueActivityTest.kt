package cn.solmeza.tanxian.app.ui.activity.mine

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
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
import org.robolectric.shadows.ShadowToast

/**
 * My rescues (issue 13, job 10.3) against the backend stand-in's seed: rescuer 赵强 (13800000003) took call 2 of
 * 张明 (13800000001), which is finished and so open to evaluation.
 */
@RunWith(RobolectricTestRunner::class)
class MineRescueActivityTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun aRescuerSeesTheCallsHeTookWithTheCallersPhone() {
        StubBackend.logIn("13800000003")
        val list = Robolectric.buildActivity(
            MineRescueActivity::class.java,
            Intent(app, MineRescueActivity::class.java).putExtra(MineRescueActivity.EXTRA_MODE, MineRescueActivity.MODE_RESCUE),
        ).setup().get()

        StubBackend.waitFor { "13800000001" in StubBackend.texts(list) }
        assertTrue(StubBackend.texts(list).contains("13800000001"))
        assertTrue(StubBackend.texts(list).contains(app.getString(R.string.rescue_my_rescue)))
    }

    @Test
    fun theCallerEvaluatesAFinishedRescue() {
        StubBackend.logIn("13800000001")
        val evaluate = evaluateScreen("2")
        evaluate.findViewById<RatingBar>(R.id.level_rating_bar)!!.rating = 4f
        evaluate.findViewById<RatingBar>(R.id.quick_level_rating_bar)!!.rating = 5f
        evaluate.findViewById<EditText>(R.id.content_input)!!.setText("队员来得很快")
        evaluate.findViewById<View>(R.id.submit_button)!!.performClick()

        StubBackend.waitFor { evaluate.isFinishing }
        assertTrue(evaluate.isFinishing)
        assertEquals("评价完成！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEvaluationNeedsTextAndAQuickRatingBeforeAnythingIsSent() {
        val evaluate = evaluateScreen("2")
        evaluate.findViewById<View>(R.id.submit_button)!!.performClick()
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast())

        evaluate.findViewById<EditText>(R.id.content_input)!!.setText("很好")
        evaluate.findViewById<View>(R.id.submit_button)!!.performClick()
        assertEquals("请选择评价等级", ShadowToast.getTextOfLatestToast())
        assertFalse(evaluate.isFinishing)
    }

    @Test
    fun aRescuerCancellingWithoutPhotosIsAskedForThem() {
        val cancel = Robolectric.buildActivity(
            MineRescueCancelActivity::class.java,
            Intent(app, MineRescueCancelActivity::class.java).putExtra("extra_sid", "2"),
        ).setup().get()
        cancel.findViewById<EditText>(R.id.et_cancel_reason)!!.setText("已有其他队伍到场")
        cancel.findViewById<View>(R.id.tv_submit)!!.performClick()

        StubBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast())
        assertFalse(cancel.isFinishing)
    }

    /** The evaluation screen as MineRescueAction opens it for a row. */
    private fun evaluateScreen(id: String) = Robolectric.buildActivity(
        MineRescueEvaluateActivity::class.java,
        Intent(app, MineRescueEvaluateActivity::class.java).putExtra("extra_id", id).putExtra("extra_code", "SOS2")
            .putExtra("extra_people", 1).putExtra("extra_lat", 39.99).putExtra("extra_lng", 116.19),
    ).setup().get()
}
