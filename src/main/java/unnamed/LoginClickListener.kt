/*
 * Handles three kinds of login screen clicks, chosen by action: 0 closes the activity, 1 checks
 * the phone number and requests an SMS code, either directly or behind a slide verification
 * dialog, and any other value hides the keyboard and submits a code login from the form fields.
 * All state lives on the LoginActivity; the listener reads its binding, viewModel and appStore,
 * and writes back only slideVerifyDialog.
 */
package unnamed

import android.graphics.BitmapFactory
import android.view.View

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.feature.login.LoginSmsCodeSendAction
import cn.solmeza.tanxian.app.feature.login.LoginSmsCodeSendPolicy
import cn.solmeza.tanxian.app.ui.activity.LoginActivity
import cn.solmeza.tanxian.app.ui.dialog.login.LoginSlideVerifyDialog
import cn.solmeza.tanxian.app.ui.viewmodel.LoginViewModel
import cn.solmeza.tanxian.baselib.ui.BaseActivity

class LoginClickListener(
    val activity: LoginActivity,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.finish()
            1 -> {
                // A null text becomes an empty string, so an untouched field falls into the blank
                // check.
                val phone = activity.binding.etPhone.text?.toString().orEmpty()
                if (phone.isBlank()) {
                    activity.showToast("请输入手机号")
                } else if (!LoginSmsCodeSendPolicy.canSendCode(phone)) {
                    activity.showToast("请输入正确的手机号码")
                } else {
                    BaseActivity.hideKeyboardFromFocus(activity)
                    // codeCountFlag defaults to true when absent, so sending directly is the
                    // default and only a stored false leads to slide verification.
                    when (
                        if (activity.appStore.getBoolean("codeCountFlag", true)) LoginSmsCodeSendAction.SEND_DIRECTLY
                        else LoginSmsCodeSendAction.REQUIRE_SLIDE_VERIFY
                    ) {
                        LoginSmsCodeSendAction.SEND_DIRECTLY -> (activity.viewModel as LoginViewModel).requestSmsCode(phone)
                        LoginSmsCodeSendAction.REQUIRE_SLIDE_VERIFY -> {
                            val shownDialog = activity.slideVerifyDialog
                            // A new dialog is built only when none is stored or the stored one is
                            // no longer showing, so repeated taps do not stack dialogs.
                            if (shownDialog == null || !shownDialog.isShowing()) {
                                // The verify callback captures the phone read at tap time, so
                                // editing the field while the dialog is open does not change the
                                // number requested.
                                val dialog = LoginSlideVerifyDialog(
                                    context = activity,
                                    backgroundBitmap = BitmapFactory.decodeResource(activity.resources, R.mipmap.login_logo_1),
                                    verifyCallback = { (activity.viewModel as LoginViewModel).requestSmsCode(phone) },
                                ).apply { setOnDismissListener(DismissClearListener(activity, 2)) }
                                dialog.show()
                                // Stored so the next tap can tell whether a dialog is still
                                // showing.
                                activity.slideVerifyDialog = dialog
                            }
                        }
                    }
                }
            }
            else -> {
                // Unlike action 1, nothing is checked here: null texts are sent as empty strings,
                // and the checkbox state goes along as agreed.
                val phone = activity.binding.etPhone.text?.toString()
                val code = activity.binding.etCode.text?.toString()
                BaseActivity.hideKeyboardFromFocus(activity)
                (activity.viewModel as LoginViewModel).loginByCode(
                    loginType = activity.binding.etAuthCode.text?.toString() ?: "",
                    phone = phone ?: "",
                    code = code ?: "",
                    agreed = activity.binding.cbAgreement.isChecked,
                )
            }
        }
    }
}
