package cn.solmeza.tanxian.app.ui.activity.rescue

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.ui.activity.LoginActivity
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** The rescue tests' way in: the login screen with the SMS code that the backend stand-in prints to its log. */
object RescueLogin {
    /** Logs in [phone] (a new user unless the seed holds it) and returns it. */
    fun logIn(phone: String = "139" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')): String {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_phone)!!.setText(phone)
        // Only lines written after this point count: an earlier login of the same phone left a used code.
        val seen = logLines().size
        var code: String? = null
        // A second tap if the first send brought no code (the page may still be starting up).
        repeat(2) {
            if (code == null) {
                login.findViewById<View>(R.id.tv_send_code)!!.performClick()
                StubBackend.waitFor { smsCode(phone, seen)?.also { code = it } != null }
            }
        }
        login.findViewById<EditText>(R.id.et_code)!!.setText(code)
        login.findViewById<CheckBox>(R.id.cb_agreement)!!.isChecked = true
        login.findViewById<View>(R.id.tv_login)!!.performClick()
        StubBackend.waitFor { login.isFinishing }
        check(login.isFinishing) { "login of $phone did not finish: ${ShadowToast.getTextOfLatestToast()}" }
        return phone
    }

    // Each send prints a new line; the last one for the phone holds the live code.
    private fun logLines() = File("target/test-backend.log").takeIf { it.exists() }?.readLines().orEmpty()

    private fun smsCode(phone: String, after: Int): String? =
        logLines().drop(after).lastOrNull { "SMS code for $phone " in it }?.substringAfterLast(": ")?.trim()
}
