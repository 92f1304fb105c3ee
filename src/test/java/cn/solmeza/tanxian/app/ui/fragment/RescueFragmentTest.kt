package cn.solmeza.tanxian.app.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The rescuer's work list. Nothing in the app adds RescueFragment to a screen (the Rescue button
 * opens the SOS page instead), so the test puts it into MainActivity, the host its list rows call back to.
 */
@RunWith(RobolectricTestRunner::class)
class RescueFragmentTest {
    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun aRescuerSeesTheOpenCallsCallsTheCallerAndShowsOneOnTheMap() {
        // A new member calls for help near 灵山 just now, so the call heads the list of open calls.
        val caller = StubBackend.newPhone()
        StubBackend.post("api/v4/sos_call", "login_token" to StubBackend.session(caller), "lat" to "40.03", "lng" to "115.49", "egy" to "2")
        StubBackend.logIn("13800000003")
        val main = open()
        StubBackend.waitFor { caller in StubBackend.texts(main) }
        val row = rowOf(main, caller)
        assertEquals("等待救援", row.findViewById<TextView>(R.id.task_status_text)!!.text.toString())

        row.findViewById<View>(R.id.task_phone_text)!!.performClick()
        val dial = shadowOf(main.application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:$caller", dial.dataString)

        row.performClick()
        StubBackend.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog()!!
        assertEquals(caller, sheet.findViewById<TextView>(R.id.tv_mobile)!!.text.toString())
        assertTrue(sheet.findViewById<TextView>(R.id.tv_address)!!.text.contains("经度 115.49，纬度 40.03"))
    }

    private fun open(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, RescueFragment(), "rescue").commitNow()
        return main
    }

    /** The list row of [phone]'s call. */
    private fun rowOf(main: MainActivity, phone: String): View {
        val list = main.supportFragmentManager.findFragmentByTag("rescue")!!.childFragmentManager.fragments
            .first { it.isResumed }.requireView().findViewById<RecyclerView>(R.id.d)!!
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.task_phone_text)!!.text == phone }
    }
}
