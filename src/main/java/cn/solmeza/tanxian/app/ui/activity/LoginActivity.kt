package cn.solmeza.tanxian.app.ui.activity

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
class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>() {

    override fun isAdventureRecordMenu(): Boolean = true

    override val viewModelClass = LoginViewModel::class.java

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var appNavigator: AppNavigator

    @Inject
    lateinit var appStore: PreferenceStore

    private var countDownTimer: CountDownTimer? = null

    private var slideVerifyDialog: LoginSlideVerifyDialog? = null

    override fun preCreate() {
        enableEdgeToEdge()
        setLightStatusBar(false)
    }

    override suspend fun observeVm(scope: CoroutineScope) {
        scope.launch {
            viewModel.smsSentFlow.collect {
                appStore.putBoolean("codeCountFlag", false)
                // Each emission restarts the full 60 seconds; cancelling the previous timer keeps
                // two timers from writing to binding.i at once.
                countDownTimer?.cancel()
                countDownTimer = object : CountDownTimer(60_000, 1_000) {
                    override fun onTick(millisUntilFinished: Long) {
                        binding.i.isEnabled = false
                        // Integer division truncates, so 59_400 ms shows as "59s".
                        binding.i.text = "${millisUntilFinished / 1000}s"
                    }

                    override fun onFinish() {
                        // Clear the timer before updateSendCodeButton(), or its null check would
                        // return early and binding.i would stay disabled.
                        countDownTimer = null
                        binding.i.text = "重新发送"
                        updateSendCodeButton()
                    }
                }.start()
                showKeyboard(binding.d)
            }
        }
        scope.launch {
            viewModel.loginSuccessFlow.collect { session ->
                sessionManager.updateFromLogin(session.token, session.userInfo)
                // With this extra set, login leads to the main screen with clearTop instead of
                // returning to the caller.
                if (intent.getBooleanExtra("extra_clear_task_login", false)) {
                    appNavigator.openMain(this@LoginActivity, clearTop = true)
                } else {
                    finish()
                }
            }
        }
    }

    private fun bindAgreementSpan(
        text: SpannableString,
        fullText: String,
        target: String,
        url: String,
    ) {
        // Only the first occurrence of target is styled. If the title is absent from the agreement
        // text, no span is added and that part is not clickable.
        val start = fullText.indexOf(target)
        if (start < 0) {
            return
        }
        val end = start + target.length
        val accent = getColor(R.color.accent)
        text.setSpan(ForegroundColorSpan(accent), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val realUrl = AppBusinessConfig.buildApiUrl(url)
                    // The title is stripped of surrounding 《 and 》 before it is passed to the web
                    // view. Unmatched urls give an empty title.
                    val title = when (url) {
                        "/page/article.html?id=1" -> getString(R.string.agreementServiceTitle)
                        "/page/article.html?id=2" -> getString(R.string.agreementPrivacyTitle)
                        "/page/article.html?id=2" -> getString(R.string.agreementPrivacySdkTitle)
                        else -> ""
                    }.trim('《', '》')
                    appNavigator.openWebViewWithDefaults(
                        activity = this@LoginActivity,
                        url = realUrl,
                        title = title,
                    )
                }

                // The default draw state uses the link color; setting accent afterwards keeps the
                // underline but matches the ForegroundColorSpan.
                override fun updateDrawState(ds: TextPaint) {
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
        // While a countdown is running it owns the enabled state, so text edits in binding.e must
        // not re-enable binding.i early.
        if (countDownTimer != null) return
        val phoneFilled = !binding.e.text.isNullOrBlank()
        binding.i.isEnabled = phoneFilled
    }

    private fun updateLoginButton() {
        binding.h.isEnabled =
            !binding.e.text.isNullOrBlank() && !binding.d.text.isNullOrBlank()
    }

    override fun onDestroy() {
        // Cancel here so onTick and onFinish cannot touch the binding after destroy.
        countDownTimer?.cancel()
        countDownTimer = null
        slideVerifyDialog?.dismiss()
        slideVerifyDialog = null
        super.onDestroy()
    }

    override fun onPause() {
        hideKeyboardFromFocus()
        super.onPause()
    }

    override fun createBinding(inflater: LayoutInflater): ActivityLoginBinding =
        ActivityLoginBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {
        val type = intent.getIntExtra("type", defaultType)
        // isInvisible hides binding.f but keeps its layout space.
        binding.f.isInvisible = type == 1
        binding.f.setOnClickListener(LoginClickListener(this, 0))

        binding.e.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    updateSendCodeButton()
                    updateLoginButton()
                }
            },
        )
        binding.d.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    updateLoginButton()
                }
            },
        )

        binding.b.setOnCheckedChangeListener(LoginCheckedChangeListener())

        val agreementText = getString(R.string.loginAgreementText)
        val spannable = SpannableString(agreementText)
        bindAgreementSpan(spannable, agreementText, getString(R.string.agreementServiceTitle), "/page/article.html?id=1")
        bindAgreementSpan(spannable, agreementText, getString(R.string.agreementPrivacyTitle), "/page/article.html?id=2")
        bindAgreementSpan(spannable, agreementText, getString(R.string.agreementPrivacySdkTitle), "/page/article.html?id=2")
        binding.g.text = spannable
        // Without LinkMovementMethod the ClickableSpan never receives clicks.
        binding.g.movementMethod = LinkMovementMethod.getInstance()
        binding.g.setLinkTextColor(getColor(R.color.accent))
        // A transparent highlight avoids a colored block behind the link while it is pressed.
        binding.g.highlightColor = getColor(android.R.color.transparent)

        binding.i.setOnClickListener(LoginClickListener(this, 1))
        binding.h.setOnClickListener(LoginClickListener(this, 2))

        // Sets the initial enabled state before any text is typed.
        updateSendCodeButton()
        updateLoginButton()
    }

    companion object {
        private const val defaultType = 0
    }
}
