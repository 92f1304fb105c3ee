/*
 * Sends the account-cancellation request with the session's authorization header, then passes
 * success to the activity's cleanup and shows any failure message as a toast.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import androidx.lifecycle.lifecycleScope
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.baselib.network.NetworkResult
import kotlinx.coroutines.launch

fun MineAccountCancellationActivity.confirmCancelAccount() {
    val authHeader = sessionManager.authorizationHeader
        .orEmpty()
    // A null header becomes empty above, so a missing or blank header sends the user to login
    // without making any request.
    if (authHeader.isBlank()) {
        showToast(getString(R.string.message_session_expired_login_required))
        appNavigator.openLogin(this, clearTask = false)
        return
    }
    lifecycleScope.launch {
        when (val result = repository.remoteDataSource.cancelMineAccount(authHeader)) {
            is NetworkResult.Success<*> -> {
                handleCancelAccountSuccess()
            }

            is NetworkResult.Failure -> showToast(result.message)
        }
    }
}
