/*
 * Runs a login screen where the user enters a phone number and an SMS code. initWithBundle wires
 * the input watchers, the agreement links and the click listeners. onObserve collects two
 * LoginViewModel flows. Each smsSentFlow emission starts a 60-second countdown on tvSendCode, and
 * while countDownTimer is non-null updateSendCodeButton leaves that button alone. loginSuccessFlow
 * hands the session to sessionManager and then opens the main screen or finishes, depending on an
 * intent extra. onDestroy cancels the timer and dismisses slideVerifyDialog before the base class
 * tears down.
 */
package cn.solmeza.tanxian.app.ui.activity

import cn.solmeza.tanxian.app.di.AppPreferenceStore
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.core.view.isInvisible

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.config.AppBusinessConfig
import cn.solmeza.tanxian.app.databinding.ActivityLoginBinding
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.dialog.login.LoginSlideVerifyDialog
import cn.solmeza.tanxian.app.ui.viewmodel.LoginViewModel
import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore
import cn.solmeza.tanxian.baselib.ui.BaseActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.LoginCheckedChangeListener
import unnamed.LoginClickListener

/**
 * 手机号验证码登录
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding, LoginViewModel>() {

    /**
     * Always returns true; what that flag changes is decided by the base class.
     */
    override fun isAdventureRecordMenu(): Boolean = true

    override fun getViewModelClass() = LoginViewModel::class.java

    /**
     * Casts on every access, which holds only while getViewModelClass keeps returning
     * LoginViewModel.
     */
    internal val viewModel get() = getViewModel() as LoginViewModel

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var appNavigator: AppNavigator

    @Inject
    @field:AppPreferenceStore
    lateinit var appStore: PreferenceStore

    /**
     * Set while a countdown runs and cleared in onFinish or onDestroy; updateSendCodeButton treats
     * a non-null value as a lock on tvSendCode.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Public and nullable; it is dismissed and cleared in onDestroy.
     */
    var slideVerifyDialog: LoginSlideVerifyDialog? = null

    override fun preCreate() {
        enableEdgeToEdge()
        setLightStatusBar(false)
    }

    /**
     * The collectors are launched separately because collect suspends, so one flow cannot hold up
     * the other.
     */
    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.smsSentFlow.collect {
                // Stores false under "codeCountFlag" in the app preference store each time a code
                // is sent.
                appStore.putBoolean("codeCountFlag", false)
                // Each emission restarts the full 60 seconds; cancelling the previous timer keeps
                // two timers from writing to binding.tvSendCode at once.
                countDownTimer?.cancel()
                // 60_000 ms total with 1_000 ms ticks; onTick shows truncated whole seconds, so
                // 59_400 ms left displays "59s".
                countDownTimer = object : CountDownTimer(60_000, 1_000) {
                    override fun onTick(millisUntilFinished: Long) {
                        binding.tvSendCode.isEnabled = false
                        binding.tvSendCode.text = "${millisUntilFinished / 1000}s"
                    }

                    override fun onFinish() {
                        // Clear the timer before updateSendCodeButton(), or its null check would
                        // return early and binding.tvSendCode would stay disabled.
                        countDownTimer = null
                        binding.tvSendCode.text = "重新发送"
                        updateSendCodeButton()
                    }
                }.start()
                // Focus moves to the code field once the countdown has started.
                showKeyboard(binding.etCode)
            }
        }
        scope.launch {
            viewModel.loginSuccessFlow.collect { session ->
                sessionManager.updateFromLogin(session.token, session.userInfo)
                // With "extra_clear_task_login" set to true, main opens with the task cleared;
                // otherwise the screen just closes back to its caller.
                if (intent.getBooleanExtra("extra_clear_task_login", false)) {
                    appNavigator.openMain(this@LoginActivity, clearTask = true)
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Only the first occurrence of target gets the accent colour and the click handler; if target
     * is absent, no span is added.
     */
    private fun bindAgreementSpan(
        text: SpannableString,
        fullText: String,
        target: String,
        url: String,
    ) {
        val start = fullText.indexOf(target)
        if (start < 0) {
            return
        }
        val end = start + target.length
        // Resolved once and captured by both spans and by updateDrawState.
        val accent = getColor(R.color.accent)
        text.setSpan(ForegroundColorSpan(accent), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // url is a path, and buildApiUrl turns it into the address that is opened.
                    val realUrl = AppBusinessConfig.buildApiUrl(url)
                    // The title is picked by path and has 《 and 》 trimmed from both ends, so "《X》"
                    // becomes "X"; an unknown path gives an empty title.
                    val title = when (url) {
                        "/page/article.html?id=1" -> getString(R.string.agreementServiceTitle)
                        "/page/article.html?id=2" -> getString(R.string.agreementPrivacyTitle)
                        "/page/article.html?id=2" -> getString(R.string.agreementPrivacySdkTitle)
                        else -> ""
                    }.trim('《', '》')
                    appNavigator.openWebView(
                        context = this@LoginActivity,
                        url = realUrl,
                        title = title,
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    // super applies the link colour and underline, so the colour must be set after
                    // it for accent to win.
                    super.updateDrawState(ds)
                    ds.color = accent
                }
            },
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }

    private fun updateSendCodeButton() {
        // While a countdown is running it owns the enabled state, so text edits in binding.etPhone must
        // not re-enable binding.tvSendCode early.
        if (countDownTimer != null) return
        // Whitespace-only input counts as empty; no length or format check is made here.
        val phoneFilled = !binding.etPhone.text.isNullOrBlank()
        binding.tvSendCode.isEnabled = phoneFilled
    }

    private fun updateLoginButton() {
        // Enabled only when both fields hold non-blank text.
        binding.tvLogin.isEnabled =
            !binding.etPhone.text.isNullOrBlank() && !binding.etCode.text.isNullOrBlank()
    }

    override fun onDestroy() {
        // Cancelling before super stops a pending tick or finish from touching binding after
        // destruction.
        countDownTimer?.cancel()
        countDownTimer = null
        slideVerifyDialog?.dismiss()
        slideVerifyDialog = null
        super.onDestroy()
    }

    override fun onPause() {
        // Hides the keyboard every time the screen leaves the foreground.
        BaseActivity.hideKeyboardFromFocus(this)
        super.onPause()
    }

    override fun createBinding(inflater: LayoutInflater): ActivityLoginBinding =
        ActivityLoginBinding.inflate(inflater)

    override fun initWithBundle(savedInstanceState: Bundle?) {
        // Without the extra, type is 0; only the value 1 hides the back button.
        val type = intent.getIntExtra("type", defaultType)
        // isInvisible hides binding.ivBack but keeps its layout space.
        binding.ivBack.isInvisible = type == 1
        binding.ivBack.setOnClickListener(LoginClickListener(this, 0))

        binding.etPhone.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                // Phone edits can change both buttons, while code edits affect only the login
                // button.
                override fun afterTextChanged(s: Editable?) {
                    updateSendCodeButton()
                    updateLoginButton()
                }
            },
        )
        binding.etCode.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    updateLoginButton()
                }
            },
        )

        binding.cbAgreement.setOnCheckedChangeListener(LoginCheckedChangeListener())

        // All three spans go on one SpannableString; both privacy titles link to the same path.
        val agreementText = getString(R.string.loginAgreementText)
        val spannable = SpannableString(agreementText)
        bindAgreementSpan(spannable, agreementText, getString(R.string.agreementServiceTitle), "/page/article.html?id=1")
        bindAgreementSpan(spannable, agreementText, getString(R.string.agreementPrivacyTitle), "/page/article.html?id=2")
        bindAgreementSpan(spannable, agreementText, getString(R.string.agreementPrivacySdkTitle), "/page/article.html?id=2")
        binding.tvAgreement.text = spannable
        // LinkMovementMethod is what lets ClickableSpan receive taps; the transparent highlight
        // removes the pressed background.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.setLinkTextColor(getColor(R.color.accent))
        binding.tvAgreement.highlightColor = getColor(android.R.color.transparent)

        binding.tvSendCode.setOnClickListener(LoginClickListener(this, 1))
        binding.tvLogin.setOnClickListener(LoginClickListener(this, 2))

        // Sets the starting state from whatever text the fields hold, so empty fields leave both
        // buttons disabled.
        updateSendCodeButton()
        updateLoginButton()
    }

    companion object {
        /**
         * Used when the intent carries no "type" extra.
         */
        private const val defaultType = 0
    }
}
