/*
 * Counts down three seconds on the button's label, then shows 0, dismisses the dialog and invokes
 * the call callback.
 */
package cn.solmeza.tanxian.app.ui.widget

import android.os.CountDownTimer

class StartCountDownTimer(private val button: PressToCallButton) : CountDownTimer(3000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Rounds up: 2400 ms shows 3.
        val seconds = ((millisUntilFinished + 999L) / 1000L).toInt()
        button.countdownText?.text = seconds.toString()
    }

    override fun onFinish() {
        button.countdownText?.text = "0"
        button.dialog?.takeIf { it.isShowing }?.dismiss()
        button.onCallListener?.invoke()
    }
}
