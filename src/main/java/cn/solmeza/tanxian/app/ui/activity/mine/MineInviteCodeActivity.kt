/*
 * Shows the user's invite code as a row of one-box-per-character cells, the list of invite entries
 * with a success count, and copies the code to the clipboard on tap. initViews asks the view model
 * to load the page. onObserve collects its uiState flow and, on each emission, refills both
 * adapters, the count text and the empty-or-list visibility. The copy handler reads uiState.value
 * at click time, so it copies whatever code the latest state holds rather than a value captured
 * during setup.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityMineInviteCodeBinding
import cn.solmeza.tanxian.app.ui.adapter.MineInviteCodeCharAdapter
import cn.solmeza.tanxian.app.ui.adapter.MineInviteListAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.MineInviteCodeViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MineInviteCodeActivity : Hilt_MineInviteCodeActivity<ActivityMineInviteCodeBinding, MineInviteCodeViewModel>() {

    override fun getViewModelClass(): Class<*> = MineInviteCodeViewModel::class.java

    /**
     * Casts the base class's view model on every access, which relies on getViewModelClass naming
     * MineInviteCodeViewModel.
     */
    private val viewModel get() = getViewModel() as MineInviteCodeViewModel
    /**
     * Both adapters live as long as the activity and are refilled wholesale through replaceItems
     * on every state emission.
     */
    private val charAdapter = MineInviteCodeCharAdapter()
    private val inviteListAdapter = MineInviteListAdapter()


    override fun createBinding(inflater: LayoutInflater): ActivityMineInviteCodeBinding {
        return ActivityMineInviteCodeBinding.inflate(inflater)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        binding.headerView.setTitle(getString(R.string.mine_invite_code_title))
        binding.headerView.setStatusBarInsetEnabled(true)
        // Fixed row of code characters, horizontal scrolling disabled
        binding.rvInviteCodeBoxes.layoutManager = object : LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            // Returning false keeps the boxes fixed in place even when the code has more
            // characters than fit on screen.
            override fun canScrollHorizontally(): Boolean = false
        }
        binding.rvInviteCodeBoxes.adapter = charAdapter
        binding.rvInviteList.layoutManager = LinearLayoutManager(this)
        binding.rvInviteList.adapter = inviteListAdapter
        binding.tvInviteTogether.setOnClickListener {
            val inviteCode = viewModel.uiState.value.inviteCode
            // A blank code is not copied; a toast says so instead.
            if (inviteCode.isBlank()) {
                showToast(getString(R.string.mine_invite_code_empty))
            } else {
                (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText("invite_code", inviteCode))
                showToast(getString(R.string.mine_invite_code_copied))
            }
        }
    }

    override fun preCreate() {
        window.statusBarColor = Color.WHITE
        setLightStatusBar(true)
    }

    override fun initViews() {
        viewModel.loadPage()
    }

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.uiState.collect { state ->
                charAdapter.replaceItems(state.inviteCodeChars)
                inviteListAdapter.replaceItems(state.inviteItems)
                // The count goes through a format string resource, so its wording and placement
                // come from resources rather than code.
                binding.tvInviteCountValue.text = getString(R.string.mine_invite_share_success_count_format, state.inviteCount)
                // Exactly one of the empty message and the list is shown: an empty inviteItems
                // hides rvInviteList and shows tvInviteEmpty, and any item reverses that.
                binding.tvInviteEmpty.isGone = state.inviteItems.isNotEmpty()
                binding.rvInviteList.isVisible = state.inviteItems.isNotEmpty()
            }
        }
    }
}
