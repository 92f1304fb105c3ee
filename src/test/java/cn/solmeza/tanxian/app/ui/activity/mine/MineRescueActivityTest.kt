/*
 * Robolectric tests for the rescue list screen and the cancel and evaluate screens it opens, run
 * against StubBackend, which is started before each test. A test usually creates server state by
 * posting straight to the stub's API with a session token, logs in, builds the list and waits with
 * waitFor until the loaded rows show text. The next screen is built from the intent that the list
 * recorded as started for result, and its result is handed back with receiveResult, because
 * Robolectric does not run one activity from another by itself. The call's server state is read
 * back through api/v3/sos_info.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.ui.activity.ScreenActions
import cn.solmeza.tanxian.baselib.ui.dialog.ConfirmDialog
import cn.solmeza.tanxian.baselib.ui.media.ImageCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * My rescues against the backend stand-in's seed: rescuer 赵强 (13800000003) took call 2 of
 * 张明 (13800000001), which is finished and so open to evaluation.
 */
@RunWith(RobolectricTestRunner::class)
class MineRescueActivityTest {
    /**
     * Read each time through a getter, so every test gets the application that Robolectric set up
     * for it.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Runs before every test, so each test can post to the stub and log in without starting it
     * first.
     */
    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun aRescuerSeesTheCallsHeTookWithTheCallersPhone() {
        // Logs in as the seeded rescuer named in the class comment, so the seeded finished call is
        // his.
        StubBackend.logIn("13800000003")
        // MODE_RESCUE lists the calls this user took. Without the extra, as in the later tests,
        // the screen lists the user's own calls for help.
        val list = Robolectric.buildActivity(
            MineRescueActivity::class.java,
            Intent(app, MineRescueActivity::class.java).putExtra(MineRescueActivity.EXTRA_MODE, MineRescueActivity.MODE_RESCUE),
        ).setup().get()

        // The rows arrive after setup() returns, so the test waits for the caller's phone before
        // it asserts.
        StubBackend.waitFor { "13800000001" in StubBackend.texts(list) }
        assertTrue(StubBackend.texts(list).contains("13800000001"))
        // The rescuer mode must also show its own label string, not just the rows.
        assertTrue(StubBackend.texts(list).contains(app.getString(R.string.rescue_my_rescue)))
    }

    @Test
    fun theCallersSituationsShowAsPlainTextInHisCallsForHelp() {
        // A fresh phone, so the rows come from the call this test posts and not from the seed.
        val caller = StubBackend.newPhone()
        // The call is posted directly with the caller's token. The assertion below expects the
        // comma-separated egy codes to show as one plain text joined by the Chinese enumeration
        // comma.
        StubBackend.post("api/v4/sos_call", "login_token" to StubBackend.session(caller), "lat" to "30.66", "lng" to "104.06", "egy" to "1,2")
        StubBackend.logIn(caller)
        val list = Robolectric.buildActivity(MineRescueActivity::class.java).setup().get()
        // "删除" shows only on the caller's own rows, so its presence means the list has loaded.
        StubBackend.waitFor { "删除" in StubBackend.texts(list) }
        // The first argument prints every text on the screen if the assertion fails.
        assertTrue(StubBackend.texts(list).toString(), "迷路、受伤" in StubBackend.texts(list))
    }

    @Test
    fun aRescuerNearbyTakesTheCallAndTheCallerEndsItFromHisCallsForHelp() {
        val caller = StubBackend.newPhone()
        // The call id is kept so the server state can be read once the UI is done.
        val sid = StubBackend.post("api/v4/sos_call", "login_token" to StubBackend.session(caller), "lat" to "29.56", "lng" to "106.55", "egy" to "2")
            .get("id").asString
        // The rescuer's phone reports its place beside the call, so the rescuer takes it.
        StubBackend.post("api/v3/location_push", "login_token" to StubBackend.session("13800000003"), "lat" to "29.561", "lng" to "106.551")
        // The login happens after the rescuer took the call, so the list loads the call as already
        // taken.
        StubBackend.logIn(caller)
        val list = Robolectric.buildActivity(MineRescueActivity::class.java).setup().get()
        StubBackend.waitFor { "删除" in StubBackend.texts(list) }
        // The row's phone is the caller's own: no dialling oneself.
        ScreenActions.tapText(list, caller)
        // A null next activity means the tap started nothing.
        assertEquals(null, shadowOf(list).nextStartedActivity)

        // The confirm dialog must be answered before the call is closed.
        ScreenActions.tapText(list, "删除")
        (ShadowDialog.getLatestDialog() as ConfirmDialog).binding.tvConfirm.performClick()
        // The screen finishes once the close succeeds, so finishing is what the wait watches for.
        StubBackend.waitFor { list.isFinishing }
        assertEquals("关闭呼救成功", ShadowToast.getTextOfLatestToast())
        // After the caller closes it, the call's state on the server is expected to be 2.
        assertEquals(2, StubBackend.post("api/v3/sos_info", "id" to sid).get("state").asInt)
    }

    @Test
    fun aRescuerCancelsTheRescueHeTookWithAPhotoAndItWaitsAgain() {
        // This call has no situations, so the rescuer's row is tested without egy.
        val sid = StubBackend.post("api/v4/sos_call", "login_token" to StubBackend.session(StubBackend.newPhone()),
            "lat" to "31.23", "lng" to "121.47").get("id").asString
        // The rescuer reports a place 0.001 degrees from the call (31.23 against 31.231), close
        // enough for the stub to give him the call.
        StubBackend.post("api/v3/location_push", "login_token" to StubBackend.session("13800000003"), "lat" to "31.231", "lng" to "121.471")
        StubBackend.logIn("13800000003")
        val list = Robolectric.buildActivity(
            MineRescueActivity::class.java,
            Intent(app, MineRescueActivity::class.java).putExtra(MineRescueActivity.EXTRA_MODE, MineRescueActivity.MODE_RESCUE),
        ).setup().get()
        // "编辑" is the rescuer's action on the row of a call he took.
        StubBackend.waitFor { "编辑" in StubBackend.texts(list) }
        ScreenActions.tapText(list, "编辑")
        // The intent is kept so the cancel screen's result can later be sent back to the list
        // under the same request.
        val start = shadowOf(list).nextStartedActivityForResult
        // Building the cancel screen from that intent gives it the same extras the list sent.
        val cancel = Robolectric.buildActivity(MineRescueCancelActivity::class.java, start.intent).setup().get()

        // Writes a real 64 by 64 RGB PNG to the cache, so the picked gallery Uri points at a file
        // that can be cropped and uploaded.
        val picture = File(app.cacheDir, "scene.png").also { ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", it) }
        // Position 0 is the first photo slot. Tapping it opens the source picker dialog.
        cancel.binding.rvPhotos.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val gallery = ArrayList<View>()
        // findViewsWithText fills the list on each try, and the wait ends once the picker's
        // "从相册选择" entry is found in the latest dialog.
        StubBackend.waitFor { ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(gallery, "从相册选择", View.FIND_VIEWS_WITH_TEXT); gallery.isNotEmpty() }
        // The text view may not hold the click listener itself, so the walk goes up through its
        // parents to the first view that has one.
        generateSequence(gallery.single()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val pick = shadowOf(cancel).nextStartedActivityForResult
        // The picker's result carries the file Uri as its data, as a gallery would return it.
        shadowOf(cancel).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // Returning a picture makes the cancel screen start the crop screen for a result.
        val cropIntent = shadowOf(cancel).nextStartedActivityForResult
        val crop = Robolectric.buildActivity(ImageCropActivity::class.java, cropIntent.intent).setup().get()
        crop.binding.originalSwitch.performClick()
        crop.binding.doneButton.performClick()
        // The crop screen finishes after done, and only then are its result code and intent set.
        StubBackend.waitFor { crop.isFinishing }
        // The crop result is relayed to the cancel screen, which adds the photo.
        shadowOf(cancel).receiveResult(cropIntent.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        // The reason is filled only after the photo is in, because submitting without a photo is
        // refused.
        cancel.binding.etCancelReason.setText("已有其他队伍到场")
        cancel.binding.tvSubmit.performClick()
        StubBackend.waitFor { cancel.isFinishing }

        // Only the result code is relayed. The list gets no data back.
        shadowOf(list).receiveResult(start.intent, shadowOf(cancel).resultCode, null)
        // The row leaves the rescuer's list once the list reloads after the cancel.
        StubBackend.waitFor { "编辑" !in StubBackend.texts(list) }
        // After the cancel, the call's server state is expected to be 0 again.
        assertEquals(0, StubBackend.post("api/v3/sos_info", "id" to sid).get("state").asInt)
    }

    @Test
    fun theCallerRatesTheRescueFromHisCallsForHelpAndTheListRefreshes() {
        val caller = StubBackend.newPhone()
        val sid = StubBackend.post("api/v4/sos_call", "login_token" to StubBackend.session(caller), "lat" to "30.25", "lng" to "120.15")
            .get("id").asString
        StubBackend.post("api/v3/location_push", "login_token" to StubBackend.session("13800000003"), "lat" to "30.251", "lng" to "120.151")
        StubBackend.logIn(caller)
        val list = Robolectric.buildActivity(MineRescueActivity::class.java).setup().get()
        StubBackend.waitFor { "删除" in StubBackend.texts(list) }
        // For a call that has been taken, tapping "删除" opens a dialog with a "去评价" choice.
        ScreenActions.tapText(list, "删除")
        // The text is looked up in the dialog's decor view, because the dialog is not part of the
        // activity's views.
        ScreenActions.tapText(ShadowDialog.getLatestDialog().window!!.decorView, "去评价")
        val start = shadowOf(list).nextStartedActivityForResult
        val evaluate = Robolectric.buildActivity(MineRescueEvaluateActivity::class.java, start.intent).setup().get()

        evaluate.binding.levelRatingBar.rating = 4f
        // The quick rating is set too, because the evaluation is refused without it.
        evaluate.binding.quickLevelRatingBar.rating = 5f
        evaluate.binding.contentInput.setText("队员来得很快")
        ScreenActions.tapText(evaluate, "提交评价")
        StubBackend.waitFor { evaluate.isFinishing }
        // The toast is read after the screen finishes, since it is shown on a successful submit.
        assertEquals("评价完成！", ShadowToast.getTextOfLatestToast())
        shadowOf(list).receiveResult(start.intent, shadowOf(evaluate).resultCode, null)
        // After the result comes back the list reloads, and the rated call no longer shows "删除".
        StubBackend.waitFor { "删除" !in StubBackend.texts(list) }
        assertEquals(2, StubBackend.post("api/v3/sos_info", "id" to sid).get("state").asInt)
    }

    @Test
    fun anEvaluationNeedsTextAndAQuickRatingBeforeAnythingIsSent() {
        // Opens the evaluation for seeded call 2 through the helper below, without going through
        // the list.
        val evaluate = evaluateScreen("2")
        evaluate.findViewById<View>(R.id.submit_button)!!.performClick()
        // Text is checked first, so with nothing entered the content message wins.
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast())

        evaluate.findViewById<EditText>(R.id.content_input)!!.setText("很好")
        evaluate.findViewById<View>(R.id.submit_button)!!.performClick()
        // With text but no quick rating, the next check refuses.
        assertEquals("请选择评价等级", ShadowToast.getTextOfLatestToast())
        // The screen stays open after both refusals.
        assertFalse(evaluate.isFinishing)
    }

    @Test
    fun aRescuerCancellingWithoutPhotosIsAskedForThem() {
        // Only the sid extra is given. The seeded call 2 is enough for the photo check.
        val cancel = Robolectric.buildActivity(
            MineRescueCancelActivity::class.java,
            Intent(app, MineRescueCancelActivity::class.java).putExtra("extra_sid", "2"),
        ).setup().get()
        cancel.findViewById<EditText>(R.id.et_cancel_reason)!!.setText("已有其他队伍到场")
        cancel.findViewById<View>(R.id.tv_submit)!!.performClick()

        // The toast may come after the click, so the test waits for one before comparing.
        StubBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast())
        // With no photo the screen refuses and stays open.
        assertFalse(cancel.isFinishing)
    }

    /** The evaluation screen as MineRescueAction opens it for a row. */
    private fun evaluateScreen(id: String) = Robolectric.buildActivity(
        MineRescueEvaluateActivity::class.java,
        Intent(app, MineRescueEvaluateActivity::class.java).putExtra("extra_id", id).putExtra("extra_code", "SOS2")
            .putExtra("extra_people", 1).putExtra("extra_lat", 39.99).putExtra("extra_lng", 116.19),
    ).setup().get()
}
