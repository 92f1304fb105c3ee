package cn.solmeza.tanxian.app.ui.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import org.robolectric.Robolectric
import java.io.File

/** User actions shared by the discover/community/article screen tests (issue 9). */
object ScreenActions {
    /** Logs in through the app's own login screen with the SMS code that the backend stand-in logs. */
    fun logIn(phone: String = "139" + (10_000_000..99_999_999).random()) {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_phone)!!.setText(phone)
        login.findViewById<View>(R.id.tv_send_code)!!.performClick()
        var code: String? = null
        StubBackend.waitFor { smsCode(phone)?.also { code = it } != null }
        login.findViewById<EditText>(R.id.et_code)!!.setText(code!!)
        login.findViewById<CheckBox>(R.id.cb_agreement)!!.isChecked = true
        login.findViewById<View>(R.id.tv_login)!!.performClick()
        StubBackend.waitFor { login.isFinishing }
        check(login.isFinishing) { "login did not finish" }
    }

    private fun smsCode(phone: String): String? = File("target/test-backend.log").takeIf { it.exists() }?.readLines()
        ?.lastOrNull { "SMS code for $phone (login)" in it }?.substringAfterLast(": ")?.trim()

    /** Taps the row that shows [text] (the nearest ancestor with a click listener). */
    fun tapText(activity: Activity, text: String) {
        var view: View? = find(activity.window.decorView, text) ?: error("no view shows $text")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    fun editTextIn(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editTextIn(view.getChildAt(it)) }
        else -> null
    }
}
