/*
 * Robolectric tests of RescueAuthActivity's camera gate. With CAMERA granted, the activity loads
 * an auth page into its WebView. The test then calls the WebAppBridge registered under the
 * JavaScript name "android" directly, as the page's script would, and expects the activity to
 * finish and start RescueReviewStatusActivity with audit status 2. With CAMERA denied, the test
 * replays a refused permission result and expects a toast and a finish.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue

import android.Manifest
import android.content.pm.PackageManager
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
import org.robolectric.shadows.ShadowToast

/** The real-name check of a rescuer: a web page that needs the camera. */
@RunWith(RobolectricTestRunner::class)
class RescueAuthActivityTest {
    /**
     * A getter, so every use fetches the current test's application rather than one captured when
     * the test object was built.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun withTheCameraTheAuthPageLoadsAndItsCloseCallLeadsToTheReviewStatus() {
        StubBackend.logIn("13800000001")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val page = Robolectric.buildActivity(RescueAuthActivity::class.java).setup().get()
        StubBackend.waitFor { shadowOf(page.binding.webView).lastLoadedUrl != null }
        val url = shadowOf(page.binding.webView).lastLoadedUrl
        // The expected prefix is built from the tanxian.api.baseUrl system property, so it follows
        // whatever base URL the run uses; only the start of the query is fixed.
        assertTrue(url, url.startsWith(System.getProperty("tanxian.api.baseUrl") + "page/auth/index_rescuer.html?pid=1&Sign="))

        (shadowOf(page.binding.webView).getJavascriptInterface("android") as RescueAuthActivity.WebAppBridge).viewClose()
        StubBackend.waitFor { page.isFinishing }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(RescueReviewStatusActivity::class.java.name, next.component!!.className)
        // 0 is the fallback when the extra is absent, so a missing extra fails against the
        // expected 2.
        assertEquals(2, next.getIntExtra(RescueReviewStatusActivity.EXTRA_AUDIT_STATUS, 0))
    }

    @Test
    fun withoutTheCameraThePageCloses() {
        // Denying the permission up front makes the activity request it during setup, which the
        // next lines read back from the shadow.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val page = Robolectric.buildActivity(RescueAuthActivity::class.java).setup().get()
        // The user refuses in the system's permission prompt.
        val asked = shadowOf(page).lastRequestedPermission
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        // Both checks run straight after the callback, without a wait, so the toast and the finish
        // must happen inside onRequestPermissionsResult itself.
        assertTrue(page.isFinishing)
        assertEquals("需要摄像头权限才能进行认证", ShadowToast.getTextOfLatestToast())
    }
}
