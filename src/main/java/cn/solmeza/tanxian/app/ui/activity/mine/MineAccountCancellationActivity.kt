/*
 * Shows the account-cancellation screen and runs the steps that follow a successful cancellation.
 * Setup puts the session phone into the title and highlights a number inside the risk tip. The
 * cancel button calls confirmCancelAccount, which calls back into handleCancelAccountSuccess and
 * shares this activity's injected repository, session manager and navigator. That method stops
 * road book auto uploads for the account and wipes its local route data on the IO dispatcher. It
 * then clears the session and opens login.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.datasource.local.RoadBookLocalRouteStore
import cn.solmeza.tanxian.app.data.repository.MineRepository
import cn.solmeza.tanxian.app.databinding.ActivityMineAccountCancellationBinding
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookAutoUploadManager
import cn.solmeza.tanxian.app.manager.SessionInvalidationReason
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.app.router.AppNavigator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class MineAccountCancellationActivity : Hilt_MineAccountCancellationActivity<ActivityMineAccountCancellationBinding>() {

    @Inject
    lateinit var repository: MineRepository

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var appNavigator: AppNavigator

    @Inject
    lateinit var localRouteStore: RoadBookLocalRouteStore

    @Inject
    lateinit var roadBookAutoUploadManager: RoadBookAutoUploadManager

    override fun createBinding(inflater: LayoutInflater): ActivityMineAccountCancellationBinding {
        return ActivityMineAccountCancellationBinding.inflate(inflater)
    }

    override fun preCreate() {
        window.statusBarColor = Color.WHITE
        setLightStatusBar(true)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        binding.vSecondaryHeader.setTitle(getString(R.string.title_cancel_account))
        binding.vSecondaryHeader.setStatusBarInsetEnabled(true)
        binding.btnCancelAccount.setOnClickListener {
            confirmCancelAccount()
        }
    }

    override fun initViews() {
        val phone = sessionManager.sessionSnapshot.profile.phone
        binding.tvTitle.text = getString(R.string.account_manage_confirm_cancellation_format, phone)
        binding.tvRisk1.text = getString(R.string.account_manage_cancel_risk_1)

        val phoneNumber = "010-55501234"
        val tip = getString(R.string.account_manage_cancel_risk_tip)
        val spannable = SpannableString(tip)
        // indexOf returns -1 when the tip lacks the number, which skips the span; otherwise the
        // span covers 12 characters from startIndex, the length of that string.
        val startIndex = tip.indexOf(phoneNumber)
        // Highlight the service phone number inside the tip text
        if (startIndex >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(getColor(R.color.color_theme_blue)),
                startIndex,
                startIndex + phoneNumber.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvRiskTip.text = spannable
    }

    /**
     * This function suspends because the file work runs on Dispatchers.IO; the toast, session
     * clearing and navigation then run back on the calling coroutine's context.
     */
    suspend fun handleCancelAccountSuccess() {
        roadBookAutoUploadManager.cancelForAccount(sessionManager.currentUserId())
        // Removes the cancelled account's stored route ids and its local route files
        val localRoutesDeleted = withContext(Dispatchers.IO) {
            val userId = localRouteStore.currentUserId()
            var deleted = false
            // A null user id leaves deleted false, so the warning below is logged although no
            // deletion was attempted.
            if (userId != null) {
                val fileStorage = localRouteStore.fileStorage
                // Locks on the shared fileStorage object, so other code that locks on it cannot
                // change the id list or the account directory during the wipe.
                synchronized(fileStorage) {
                    // Ids of zero or below skip the wipe and also report false.
                    if (userId > 0) {
                        fileStorage.saveRouteIds(userId, emptyList())
                        val accountDir = File(File(fileStorage.rootDir, "accounts"), userId.toString())
                        // A missing directory counts as deleted. Otherwise success means the
                        // directory is gone afterwards, since deleteRecursively can stop partway,
                        // and any thrown exception maps to false.
                        deleted = if (!accountDir.exists()) {
                            true
                        } else {
                            runCatching {
                                accountDir.deleteRecursively()
                                !accountDir.exists()
                            }.getOrDefault(false)
                        }
                    }
                }
            }
            deleted
        }
        if (!localRoutesDeleted) {
            Log.w("AccountCancellation", "Failed to delete all local road book files for cancelled account")
        }
        showToast(getString(R.string.message_cancel_account_accepted))
        // The session is cleared before login opens with clearTask set to true, and finish then
        // closes this screen.
        sessionManager.clearSession(SessionInvalidationReason.MANUAL_LOGOUT, true)
        appNavigator.openLogin(this, clearTask = true)
        finish()
    }
}
