/*
 * Checks heart monitoring end to end under Robolectric. The test makes the health package look
 * installed, binds two devices through HealthApp and logs in a fresh phone. It then sets a limit
 * of 120 on MineHeartMonitoringActivity and taps start, which first leads to
 * MineAddWearDeviceActivity, where a brand is picked from a popup window and one bound device is
 * added. A second tap turns monitoring on, and a reading of 150 must add exactly one heart_alarm
 * line to the backend log. The windows and views helpers reach popup windows and nested radio
 * buttons.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import android.app.Application
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.ui.activity.ScreenActions.tapText
import com.huawei.wearengine.HealthApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Heart monitoring on a phone that holds Huawei Health: pairing a bound watch, then a reading outside the limits. */
@RunWith(RobolectricTestRunner::class)
class WearablePairingTest {
    /**
     * Read on each access, so it always gives the application of the current test.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun aWatchBoundInHealthIsPairedAndAHeartRateAboveTheLimitRaisesTheAlarm() {
        // Registers a package with the health app's name in the shadow package manager, so the app
        // sees it as installed; the two bind calls then list the devices to find.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = HealthApp.PACKAGE })
        HealthApp.bind(app, "HUAWEI WATCH GT 4", "GT4")
        HealthApp.bind(app, "HUAWEI Band 8", "Band8")
        StubBackend.logIn(StubBackend.newPhone())
        val heart = Robolectric.buildActivity(MineHeartMonitoringActivity::class.java).setup().get()
        heart.binding.etMaxCount.setText("120")
        tapText(heart, "开启监测")

        // The first tap on start, without a paired device, started the add-device screen. That
        // screen is built from the intent.
        val add = Robolectric.buildActivity(MineAddWearDeviceActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        add.binding.tvBrand.performClick()
        // Idling the main looper lets the brand popup attach before the window list is searched.
        shadowOf(Looper.getMainLooper()).idle()
        // The last root view in the window list is the newest window, the brand picker just shown.
        tapText(windows().last(), "华为(Huawei)")
        tapText(add, "搜索设备")
        shadowOf(Looper.getMainLooper()).idle()
        // The message argument prints every text on the screen if a bound device is missing from
        // the search results.
        assertTrue(StubBackend.texts(add).toString(), StubBackend.texts(add).containsAll(listOf("HUAWEI WATCH GT 4", "HUAWEI Band 8")))
        // Walks the whole decor tree and clicks the RadioButton labelled with the second device,
        // which tapText is not used for here.
        views(add.window.decorView).first { it is RadioButton && it.text == "HUAWEI Band 8" }.performClick()
        tapText(add, "添加设备")
        assertTrue(add.isFinishing)

        tapText(heart, "开启监测")
        assertEquals("关闭监测", heart.binding.btnOpen.text.toString())
        // Rereads the log file on each call and counts lines containing heart_alarm. Comparing
        // counts before and after makes the check ignore lines written by earlier tests.
        val alarms = { File("target/test-backend.log").readLines().count { "heart_alarm" in it } }
        val before = alarms()
        // 150 is above the limit of 120 set earlier, so it should raise exactly one alarm.
        HealthApp.heartRate(app, 150f)
        StubBackend.waitFor { alarms() > before }
        assertEquals(before + 1, alarms())
    }

    /**
     * Reads WindowManagerGlobal's private mViews list by reflection, giving the root view of every
     * attached window, popups included; entries that are not Views are dropped.
     */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        return (field.get(global.getMethod("getInstance").invoke(null)) as List<*>).filterIsInstance<View>()
    }

    /**
     * Lazy pre-order walk: the view itself, then the subtree of each child in index order.
     */
    private fun views(view: View): Sequence<View> =
        sequenceOf(view) + if (view is ViewGroup) (0 until view.childCount).asSequence().flatMap { views(it.let(view::getChildAt)) } else emptySequence()
}
