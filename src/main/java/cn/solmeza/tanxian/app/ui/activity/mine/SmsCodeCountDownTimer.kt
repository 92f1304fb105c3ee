/*
 * Counts down 60 seconds in one-second ticks on the phone-bind send button, then restores it.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import android.os.CountDownTimer

class SmsCodeCountDownTimer(private val activity: PhoneBindActivity) : CountDownTimer(60000, 1000) {
    override fun onFinish() {
        activity.resetCodeButton(activity.getString(2131952762))
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division floors the value, so 59999 ms left shows 59.
        activity.binding.d.text = activity.getString(2131952758, millisUntilFinished / 1000)
    }

}
