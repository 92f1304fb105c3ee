/*
 * Drives PressToCallButton with raw touch events in a Robolectric activity, advancing the main
 * looper by hand. It checks that a press opens a countdown dialog, that a full 3 s hold fires the
 * call listener once and closes the dialog, and that an early release closes it without calling.
 */
package cn.solmeza.tanxian.app.ui.widget

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.widget.TextView
import cn.solmeza.tanxian.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The press-to-call control: a press counts down from 3 in its own dialog, a 3 s hold calls. */
@RunWith(RobolectricTestRunner::class)
class PressToCallButtonTest {
    @Test
    fun aHoldToTheEndCallsAndAnEarlierReleaseCancels() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        var calls = 0
        // calls counts listener invocations; the second press must leave it at 1.
        val button = PressToCallButton(activity).apply { setOnCallListener { calls++ } }
        activity.setContentView(button)

        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // The dialog from the first press is kept, and the later isShowing checks run on this same
        // instance.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("3", dialog.findViewById<TextView>(R.id.tv_press_to_call_countdown)!!.text.toString())
        idle(3)
        assertEquals(1, calls)
        assertFalse(dialog.isShowing)

        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        idle(1)
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertFalse(dialog.isShowing)
        // Running the clock past where the countdown would have ended shows that the release
        // cancelled the pending call and did not just hide the dialog.
        idle(3)
        assertEquals(1, calls)
    }

    /**
     * Runs the main-looper tasks posted up to the given number of seconds ahead, so the countdown
     * advances without real waiting.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
}
