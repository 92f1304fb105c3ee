/*
 * Runs the sign-in page. initViews asks the view model to load sign-in info, and onObserve starts
 * two collectors. The first redraws the header, the confirm button and the day grid from each
 * uiState. The second opens a reward dialog for each value on pageEvents. The day grid has four
 * columns, and its last item spans two of them.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.GridLayoutManager
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityMineSignInBinding
import cn.solmeza.tanxian.app.databinding.DialogMineSignInBinding
import cn.solmeza.tanxian.app.ui.adapter.MineSignInDayAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.MineSignInViewModel
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.SignInClickListener

/**
 * 签到页。
 */
@AndroidEntryPoint
class MineSignInActivity : Hilt_MineSignInActivity<ActivityMineSignInBinding, MineSignInViewModel>() {

    /**
     * Always returns true to the base class.
     */
    override fun isAdventureRecordMenu(): Boolean {
        return true
    }

    /**
     * Casts the base class's view model on every access, so getViewModelClass must keep returning
     * MineSignInViewModel or this throws ClassCastException.
     */
    private val viewModel get() = getViewModel() as MineSignInViewModel

    override fun getViewModelClass(): Class<*> {
        return MineSignInViewModel::class.java
    }

    /**
     * One adapter serves the whole activity, and each state emission swaps its items instead of
     * building a new adapter.
     */
    private val dayAdapter = MineSignInDayAdapter()

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            // Each emission rewrites every bound view, so the screen always shows the latest state
            // in full.
            viewModel.uiState.collect { state ->
                GlideUtils.loadCircularImage(
                    imageView = binding.imgAvatar,
                    url = state.avatarUrl,
                    placeHolderImage = R.drawable.default_avatar
                )
                // An empty or whitespace-only nickname falls back to the default account string.
                binding.tvMineName.text = state.nickname.ifBlank { getString(R.string.mine_sign_in_account) }
                binding.tvTopIntegral.text = state.integral
                binding.tvWeeklyProgress.text = getString(R.string.mine_sign_in_weekly_todo, state.totalDays)
                binding.tvNextReward.text = getString(R.string.mine_sign_in_next_reward, state.totalAwardIntegral)
                // While signed is true the button is disabled and shows its disabled text, so its
                // listener cannot be clicked.
                binding.btnConfirm.isEnabled = !state.signed
                binding.btnConfirm.text = if (state.signed) {
                    getString(R.string.mine_sign_in_confirm_disabled)
                } else {
                    getString(R.string.mine_sign_in_confirm)
                }
                dayAdapter.replaceItems(state.dayItems)
            }
        }
        scope.launch {
            // Each emitted reward text opens a new dialog, so two quick emissions stack two
            // dialogs.
            viewModel.pageEvents.collect { rewardText ->
                showSignSuccessDialog(rewardText)
            }
        }
    }

    private fun showSignSuccessDialog(integralText: String) {
        val dialogBinding = DialogMineSignInBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogBinding.root)
        // Back presses and outside taps are ignored, so the close icon is the only way to dismiss
        // the dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialogBinding.tvDialogIntegral.text = integralText
        dialogBinding.ivDialogClose.setOnClickListener {
            dialog.dismiss()
        }
        // The background and size are set on the window after show(), which drops the default
        // dialog background, fixes the width from a dimen and lets the height wrap its content.
        dialog.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            resources.getDimensionPixelSize(R.dimen.mine_sign_in_dialog_width_round),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun initViews() {
        // Results come back through uiState, which onObserve collects.
        viewModel.loadSignInfo()
    }

    override fun preCreate() {
        // Edge-to-edge with a transparent status bar lets the page draw behind the status bar.
        enableEdgeToEdge()
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun createBinding(inflater: LayoutInflater): ActivityMineSignInBinding {
        return ActivityMineSignInBinding.inflate(inflater)
    }

    override fun initWithBundle(bundle: Bundle?) {
        setLightStatusBar(false)
        val layoutManager = GridLayoutManager(this, 4)
        // 最后一项占两列。
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The count is read at layout time, so it follows replaceItems. With 7 items,
                // positions 0–3 fill row one, and 4 and 5 plus 6 (two columns) fill row two. With
                // no adapter the count is 0, and no position matches -1.
                val itemCount = binding.rvSignDays.adapter?.itemCount ?: 0
                return if (position == itemCount - 1) 2 else 1
            }
        }
        binding.rvSignDays.layoutManager = layoutManager
        // Without an item animator, the full item swap on each emission redraws with no change
        // animations.
        binding.rvSignDays.itemAnimator = null
        binding.rvSignDays.adapter = dayAdapter
        initClick()
    }

    private fun initClick() {
        // Each listener gets this activity and an int code, and the fix and confirm buttons share
        // code 2.
        binding.btnBack.setOnClickListener(SignInClickListener(this, 0))
        binding.btnFix.setOnClickListener(SignInClickListener(this, 2))
        binding.btnConfirm.setOnClickListener(SignInClickListener(this, 2))
    }

    companion object
}
