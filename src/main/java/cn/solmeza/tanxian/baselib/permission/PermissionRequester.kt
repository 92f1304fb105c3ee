/*
 * Wraps a RequestMultiplePermissions launcher and passes each result to the callback from the most
 * recent request. Registration runs in the constructor, so the requester must be created before
 * its caller is started.
 */
package cn.solmeza.tanxian.baselib.permission

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class PermissionRequester(
    /**
     * 通过 [Fragment] 或 [Activity] 提供.
     */
    caller: ActivityResultCaller,
) {
    private var resultCallback: ((PermissionRequestResult) -> Unit)? = null
    private val launcher: ActivityResultLauncher<Array<String>> =
        caller.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            resultCallback?.invoke(PermissionRequestResult(grantStates = it))
        }

    fun request(
        permissions: List<String>,
        callback: (PermissionRequestResult) -> Unit,
    ) {
        // Only one callback is kept; a request made before the previous result arrives replaces
        // it.
        resultCallback = callback
        launcher.launch(permissions.toTypedArray())
    }

}
