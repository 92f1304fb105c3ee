/*
 * Runs four checks under Robolectric. The first is the 拍照 entry of CommunityPublishActivity's
 * picture sheet on a device without a camera feature. The second is that entry when the activity
 * is recreated while the camera app is open. The third is the pick-screen path used when the
 * system photo picker is missing. The fourth is the distance text of
 * RoadBookRouteNoteDetailActivity, worked out from a simulated GPS fix. The photo tests capture
 * the activity started for a result and feed a result back through
 * activityResultRegistry.dispatchResult. They then expect ImageCropActivity to be started with the
 * source Uri in its baselib.extra.SOURCE_URI extra.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.data.model.RoadBookRouteNoteBean
import cn.solmeza.tanxian.baselib.ui.media.ImageCropActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The picture source sheet's 拍照 (on a phone without a camera, and with the phone turned while the camera app is open) and its pick screen, and a road book note's distance from the user's fix. */
@RunWith(RobolectricTestRunner::class)
class PhotoSourceAndNoteDistanceTest {
    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun takingAPhotoOnAPhoneWithoutACameraSaysSo() {
        // No camera feature is declared here, so tapping 拍照 must end in a toast rather than a
        // camera start.
        val publish = Robolectric.buildActivity(CommunityPublishActivity::class.java).setup().get()
        publish.findViewById<View>(R.id.iv_add_image)!!.performClick()
        // Idling the main looper lets the sheet opened by the tap show before its views are
        // searched.
        shadowOf(Looper.getMainLooper()).idle()
        ScreenActions.tapText(ShadowDialog.getLatestDialog().window!!.decorView, "拍照")
        assertEquals("当前设备没有可用的相机", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPhotoTakenWhileThePhoneTurnsGoesOnToTheCrop() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Declaring a camera and granting its permission makes the tap go on to the camera app
        // instead of the toast from the previous test.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val controller = Robolectric.buildActivity(CommunityPublishActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.iv_add_image)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ScreenActions.tapText(ShadowDialog.getLatestDialog().window!!.decorView, "拍照")
        shadowOf(Looper.getMainLooper()).idle()
        // Keeps the request code and the output Uri handed to the camera, because both are needed
        // after the activity is recreated.
        val camera = shadowOf(controller.get()).nextStartedActivityForResult
        val output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)

        controller.pause().stop().recreate() // the phone turns while the camera app is open
        // The result goes to the new instance's registry while it is stopped. The crop intent must
        // carry the Uri the old instance chose, which shows that the Uri survived recreation.
        controller.get().activityResultRegistry.dispatchResult(camera.requestCode, Activity.RESULT_OK, Intent())
        // ActivityResultRegistry holds a result dispatched while the activity is stopped until it
        // is started again, so restart, resume and an idle are needed before the crop start is
        // queued.
        controller.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()

        val crop = shadowOf(controller.get()).nextStartedActivityForResult?.intent
        assertEquals(ImageCropActivity::class.java.name, crop?.component?.className)
        // The crop source must be the same Uri as the camera's EXTRA_OUTPUT.
        assertEquals(output.toString(), crop?.getStringExtra("baselib.extra.SOURCE_URI"))
    }

    @Test
    fun anImagePickedOnThePickScreenOfAPhoneWithoutThePhotoPickerGoesOnToTheCrop() {
        val publish = Robolectric.buildActivity(CommunityPublishActivity::class.java).setup().get()
        // 从相册选择 opens the system pick screen where the photo picker is missing
        publish.mediaPickerLauncher.activityLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
        val pick = shadowOf(publish).nextStartedActivityForResult
        // Any content Uri will do, as long as it comes back unchanged in the crop extra.
        val picked = Uri.parse("content://media/external/images/media/42")
        publish.activityResultRegistry.dispatchResult(pick.requestCode, Activity.RESULT_OK, Intent().setData(picked))
        shadowOf(Looper.getMainLooper()).idle()

        val crop = shadowOf(publish).nextStartedActivityForResult?.intent
        assertEquals(ImageCropActivity::class.java.name, crop?.component?.className)
        assertEquals(picked.toString(), crop?.getStringExtra("baselib.extra.SOURCE_URI"))
    }

    @Test
    fun aNoteNearTheUsersFixReadsItsDistanceFromThere() {
        Robolectric.buildActivity(SplashActivity::class.java).setup() // the agreement starts the map runtime
        val privacy = ShadowDialog.getLatestDialog()
        // Sets isChecked directly rather than clicking; either way the box is ticked before
        // agreeing.
        privacy.findViewById<CheckBox>(R.id.check_box)!!.isChecked = true
        privacy.findViewById<View>(R.id.btn_agree)!!.performClick()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm)!!.performClick() // 继续授权, then the system's "allow"
        shadowOf(Looper.getMainLooper()).idle()
        // The same fix as in the push registration test: 39.99 and 116.19.
        shadowOf(main.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.99; longitude = 116.19; time = System.currentTimeMillis() })
        shadowOf(Looper.getMainLooper()).idle()

        // A list holding only RoadBookRouteNoteBean("1"), opened at index 0, so the screen shows
        // note 1.
        val intent = RoadBookRouteNoteDetailActivity.createIntent(
            ApplicationProvider.getApplicationContext(), listOf(RoadBookRouteNoteBean("1")), 0, "")
        val note = Robolectric.buildActivity(RoadBookRouteNoteDetailActivity::class.java, intent).setup().get()
        val distance = note.findViewById<TextView>(R.id.distance_text)!!
        // Waits until the text starts with 距离, meaning the distance has been worked out. From
        // 39.99,116.19 to 39.994,116.196, about 0.004° of latitude (about 445 m) and 0.006° of
        // longitude at this latitude (about 512 m) give roughly 678 m.
        StubBackend.waitFor { distance.text.startsWith("距离") }
        // The seed's note 1 stands at 39.994,116.196: about 680 m from the fix.
        assertEquals("距离677.6米", distance.text.toString())
    }
}
