/*
 * Drives the scan path of MineExplorationVerificationActivity without a camera. scan() taps the
 * scan button, checks that ZxingCaptureActivity was started for a result, and hands a result back
 * directly through the shadow. Non-null contents return RESULT_OK with the scan result extra; null
 * returns RESULT_CANCELED with an empty intent. The main looper is then idled so the result is
 * handled before any toast is read.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.ui.activity.ZxingCaptureActivity
import com.google.zxing.client.android.Intents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Verifying by scanning a traveller's QR code: the scan screen opens and its result comes back to the verifier. */
@RunWith(RobolectricTestRunner::class)
class MineExplorationVerificationActivityTest {
    private fun scan(contents: String?): MineExplorationVerificationActivity {
        val activity = Robolectric.buildActivity(MineExplorationVerificationActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btn_scan_qr)!!.performClick()
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ZxingCaptureActivity::class.java.name, scan.intent.component!!.className)
        val result = Intent().apply { if (contents != null) putExtra(Intents.Scan.RESULT, contents) }
        shadowOf(activity).receiveResult(scan.intent, if (contents != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, result)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun aScannedCodeIsShownTrimmed() {
        val activity = scan("  TX202512060001 ")
        // Surrounding spaces are dropped: "  TX202512060001 " shows as TX202512060001 inside the
        // result format.
        assertEquals(activity.getString(R.string.mine_verification_scan_result, "TX202512060001"), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCancelledScanShowsNothing() {
        scan(null)
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
