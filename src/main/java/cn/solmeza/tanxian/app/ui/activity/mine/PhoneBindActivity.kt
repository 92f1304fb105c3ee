/*
 * Lets the user confirm the currently bound phone with an SMS code before opening the phone-change
 * screen. Each toast event focuses the code field, opens the keyboard, disables the send button
 * and starts a 60-second SmsCodeCountDownTimer that writes the remaining seconds onto that button.
 * The timer's finish and each smsSentEvents emission both restore the button through
 * resetCodeButton, which cancels and clears the shared countDownTimer. A verified event opens
 * ChangeBindPhoneActivity.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import cn.solmeza.tanxian.app.ui.dialog.SmsCodeHelpDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import cn.solmeza.tanxian.app.databinding.ActivityPhoneBindBinding
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.viewmodel.PhoneBindViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.PhoneBindClickListener

@AndroidEntryPoint
class PhoneBindActivity : Hilt_PhoneBindActivity<ActivityPhoneBindBinding, PhoneBindViewModel>() {
    companion object {
        private const val defaultIndex = 0
    }

    /**
     * Holds at most one running countdown, and is null while the send button is idle.
     */
    private var countDownTimer: CountDownTimer? = null

    @Inject
    lateinit var appNavigator: AppNavigator

    private val viewModel get() = getViewModel() as PhoneBindViewModel

    override fun getViewModelClass(): Class<*> = PhoneBindViewModel::class.java

    override fun createBinding(inflater: LayoutInflater): ActivityPhoneBindBinding =
        ActivityPhoneBindBinding.inflate(inflater)

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.uiState.collect {
                binding.e.setText(it.displayPhone)
            }
        }
        scope.launch {
            viewModel.toastEvents.collect {
                binding.b.isFocusable = true
                binding.b.isFocusableInTouchMode = true
                showKeyboard(binding.b)
                // Cancelling first stops an earlier countdown from also writing its ticks or
                // finish text to the button.
                countDownTimer?.cancel()
                binding.d.isEnabled = false
                countDownTimer = SmsCodeCountDownTimer(this@PhoneBindActivity).apply { start() }
            }
        }
        scope.launch {
            viewModel.smsSentEvents.collect {
                resetCodeButton(getString(2131952761))
            }
        }
        scope.launch {
            viewModel.verifiedEvents.collect {
                //跳转更换手机页面
                val intent = Intent(this@PhoneBindActivity, ChangeBindPhoneActivity::class.java)
                startActivity(intent)
            }
        }
    }


    /**
     * Called from the timer's onFinish and from smsSentEvents; nulling the field leaves no stale
     * timer for the next toast event to cancel.
     */
    internal fun resetCodeButton(text: String) {
        countDownTimer?.cancel()
        countDownTimer = null
        binding.d.text = text
        binding.d.isEnabled = true
    }

    override fun onDestroy() {
        // The timer keeps a reference to this activity, so stopping it here keeps its ticks from
        // updating views after destruction.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the phone number every time the screen returns to the foreground.
        viewModel.refreshPhone()
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        setLightStatusBar(true)
        binding.g.setTitle(getString(2131952776))
        binding.g.setStatusBarInsetEnabled(true)
        // The SMS help's 联系客服 (its result carries no button) opens customer contact, as on
        // ChangeBindPhoneActivity (DispatchingSupplier kind 2).
        supportFragmentManager.setFragmentResultListener("sms_code_help_contact_customer", this) { _, _ ->
            appNavigator.openCustomerContact(this)
        }

        binding.d.setOnClickListener(PhoneBindClickListener(this, 0))

        binding.f.setOnClickListener {
            when (defaultIndex) {
                0 -> {
                    // Submits whatever is typed in the code field, even empty text; navigation
                    // happens only when verifiedEvents emits.
                    viewModel.verifyCurrentPhoneCode(binding.b.text.toString())
                }

                1 -> {
                    viewModel.verifyCurrentPhoneCode(binding.b.text.toString())
                }
            }
        }
        binding.c.setOnClickListener(PhoneBindClickListener(this, 1))
    }

    override fun preCreate() {
        window.statusBarColor = Color.WHITE
        setLightStatusBar(true)
    }
}
