/*
 * Runs the screen for changing the account's bound phone number by rendering view model state and
 * turning its one-shot events into UI changes. onObserve collects four flows: UI state fills the
 * nickname, avatar and error tip; a code-sent event starts a 60-second countdown on the get-code
 * button; a send failure ends that countdown; a bind success closes the screen. The countdown
 * timer field is the shared state. updateSubmitButton reads it together with phone validation to
 * decide whether a code can be requested. initWithBundle connects text changes and clicks to the
 * view model, the navigator and that check.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.doAfterTextChanged
import androidx.viewbinding.ViewBindings

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityChangeBindPhoneBinding
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.viewmodel.ChangeBindPhoneViewModel
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ChangeBindPhoneClickListener

@AndroidEntryPoint
class ChangeBindPhoneActivity : Hilt_ChangeBindPhoneActivity<ActivityChangeBindPhoneBinding, ChangeBindPhoneViewModel>() {
    @Inject
    lateinit var appNavigator: AppNavigator

    /**
     * Non-null only while a countdown runs, and updateSubmitButton reads null as "a code may be
     * requested again". For that reason, every path that ends the countdown (onFinish, send
     * failure, onDestroy) cancels the timer and also sets it to null.
     */
    private var codeCountDownTimer: CountDownTimer? = null

    override fun isAdventureRecordMenu(): Boolean = true

    override fun getViewModelClass(): Class<*> = ChangeBindPhoneViewModel::class.java

    /**
     * The cast holds only because getViewModelClass returns ChangeBindPhoneViewModel.
     */
    private val viewModel get() = getViewModel() as ChangeBindPhoneViewModel

    override suspend fun onObserve(lifecycleScope: CoroutineScope) {
        // collect suspends while its flow is active, so each flow gets its own coroutine;
        // collecting them one after another would hold up every later flow.
        lifecycleScope.launch {
            viewModel.uiStateFlow.collect { state ->
                binding.tvNickname.setText(state.nickname)
                binding.tvErrorTip.text = state.errorMessage
                // A message holding only whitespace counts as blank and hides the tip.
                binding.tvErrorTip.visibility = if (state.errorMessage.isBlank()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                GlideUtils.loadCircularImage(binding.ivAvatar, state.avatar, R.mipmap.ic_default_avatar)
                // Rechecks the get-code button after every state emission.
                updateSubmitButton()
            }
        }
        lifecycleScope.launch {
            viewModel.codeSentFlow.collect {
                binding.etVerifyCode.apply {
                    // The code field is made focusable before showKeyboard so it can take focus
                    // and input.
                    isFocusable = true
                    isFocusableInTouchMode = true
                }
                showKeyboard(binding.etVerifyCode)
                // A repeated code-sent event cancels the running timer first, so one countdown
                // restarts from 60 instead of two timers writing the same label.
                codeCountDownTimer?.cancel()
                binding.tvGetCode.isEnabled = false
                codeCountDownTimer = object : CountDownTimer(60_000, 1_000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division floors the seconds, e.g. 59,400 ms left shows 59.
                        binding.tvGetCode.text = getString(R.string.can_get_code_after, millisUntilFinished / 1_000)
                    }

                    override fun onFinish() {
                        val resetText = getString(R.string.resend_verify_code)
                        // The field is nulled before updateSubmitButton so the check sees the
                        // countdown as over.
                        codeCountDownTimer?.cancel()
                        codeCountDownTimer = null
                        binding.tvGetCode.text = resetText
                        updateSubmitButton()
                    }
                }.start()
            }
        }
        lifecycleScope.launch {
            viewModel.sendFailedFlow.collect {
                // After a failed send, the label returns to the first-time text, not the resend
                // text used after a finished countdown.
                val resetText = getString(R.string.get_verify_code)
                codeCountDownTimer?.cancel()
                codeCountDownTimer = null
                binding.tvGetCode.text = resetText
                updateSubmitButton()
            }
        }
        lifecycleScope.launch {
            viewModel.bindSucceededFlow.collect {
                finish()
            }
        }
    }

    private fun updateSubmitButton() {
        // While a countdown runs this is false whatever the phone says. After that, the button is
        // enabled only when validatePhone returns null for the trimmed input, e.g. " 13800000000 "
        // is checked as "13800000000".
        val canSubmit = codeCountDownTimer == null && viewModel.validatePhone(binding.etNewPhone.text?.toString().orEmpty().trim()) == null
        binding.tvGetCode.isEnabled = canSubmit
    }

    override fun onDestroy() {
        // Cancelling here stops onTick and onFinish from writing to the binding after the activity
        // is destroyed.
        codeCountDownTimer?.cancel()
        codeCountDownTimer = null
        super.onDestroy()
    }

    // Inflates the layout and binds every required view, failing if one is missing.
    override fun createBinding(inflater: LayoutInflater): ActivityChangeBindPhoneBinding {
        val view = inflater.inflate(R.layout.activity_change_bind_phone, null, false)
        // missingId always holds the id being looked up, so the exception reports the first view
        // in this fixed order that was not found.
        var missingId = R.id.et_new_phone
        val etNewPhone = ViewBindings.findChildViewById<EditText>(view, missingId)
        if (etNewPhone != null) {
            missingId = R.id.et_verify_code
            val etVerifyCode = ViewBindings.findChildViewById<EditText>(view, missingId)
            if (etVerifyCode != null) {
                missingId = R.id.iv_avatar
                val ivAvatar = ViewBindings.findChildViewById<ImageView>(view, missingId)
                if (ivAvatar != null) {
                    missingId = R.id.ll_phone
                    if (ViewBindings.findChildViewById<LinearLayout>(view, missingId) != null) {
                        // ll_phone and rl_code are only checked for presence and are not passed
                        // into the binding; the root is cast to LinearLayout.
                        val root = view as LinearLayout
                        missingId = R.id.rl_code
                        if (ViewBindings.findChildViewById<RelativeLayout>(view, missingId) != null) {
                            missingId = R.id.tv_confirm
                            val tvConfirm = ViewBindings.findChildViewById<TextView>(view, missingId)
                            if (tvConfirm != null) {
                                missingId = R.id.tv_error_tip
                                val tvErrorTip = ViewBindings.findChildViewById<TextView>(view, missingId)
                                if (tvErrorTip != null) {
                                    missingId = R.id.tv_get_code
                                    val tvGetCode = ViewBindings.findChildViewById<TextView>(view, missingId)
                                    if (tvGetCode != null) {
                                        missingId = R.id.tv_help
                                        val tvHelp = ViewBindings.findChildViewById<TextView>(view, missingId)
                                        if (tvHelp != null) {
                                            missingId = R.id.tv_nickname
                                            val tvNickname = ViewBindings.findChildViewById<TextView>(view, missingId)
                                            if (tvNickname != null) {
                                                missingId = R.id.view_header
                                                val viewHeader = ViewBindings.findChildViewById<SecondaryHeaderView>(view, missingId)
                                                if (viewHeader != null) {
                                                    return ActivityChangeBindPhoneBinding(
                                                        root, etNewPhone, etVerifyCode, ivAvatar, tvConfirm,
                                                        tvErrorTip, tvGetCode, tvHelp, tvNickname, viewHeader
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; getResourceName gives the id's resource name
        // for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun preCreate() {
        window.statusBarColor = Color.WHITE
        setLightStatusBar(true)
    }

    override fun initWithBundle(bundle: Bundle?) {
        setLightStatusBar(true)
        binding.viewHeader.setTitle(getString(R.string.change_phone_title))
        binding.viewHeader.setStatusBarInsetEnabled(true)
        // The phone field affects whether a code can be requested, so it reruns the check; the
        // code field below only clears the error.
        binding.etNewPhone.doAfterTextChanged {
            viewModel.clearError()
            updateSubmitButton()
        }
        binding.etVerifyCode.doAfterTextChanged {
            viewModel.clearError()
        }
        // When a fragment posts a result under this key, customer service opens, the same action
        // as tapping tvHelp.
        supportFragmentManager.setFragmentResultListener("sms_code_help_contact_customer", this) { _, _ ->
            appNavigator.openCustomerService(this)
        }
        // Both buttons use the same listener class, told apart only by the second argument, 0 or
        // 1.
        binding.tvGetCode.setOnClickListener(ChangeBindPhoneClickListener(this, 0))
        binding.tvConfirm.setOnClickListener(ChangeBindPhoneClickListener(this, 1))
        binding.tvHelp.setOnClickListener {
            appNavigator.openCustomerService(this)
        }
        // Sets the button's first state before any text change has fired.
        updateSubmitButton()
    }

    companion object {
        private const val DEFAULT_ID = 0
    }
}
