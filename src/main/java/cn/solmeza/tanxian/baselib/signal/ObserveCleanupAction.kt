/*
 * Packages the teardown of a signal observation as a plain () -> Unit: invoking it cancels the
 * collecting job, then hands the stored callback list, callback map and receiver holder to
 * unregisterAll.
 */
package cn.solmeza.tanxian.baselib.signal

import android.content.BroadcastReceiver
import android.net.ConnectivityManager.NetworkCallback
import android.telephony.TelephonyCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class ObserveCleanupAction(
    private val job: Job,
    private val networkCallbacks: ArrayList<NetworkCallback>,
    private val telephonyCallbacks: LinkedHashMap<Int, TelephonyCallback>,
    private val receiverRef: Ref.ObjectRef<BroadcastReceiver?>,
) : () -> Unit {

    override fun invoke() {
        job.cancel()
        unregisterAll(
            networkCallbacks = networkCallbacks,
            telephonyCallbacks = telephonyCallbacks,
            receiverRef = receiverRef,
        )
    }
}
