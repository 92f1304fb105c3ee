package cn.solmeza.tanxian.app.manager.sdk

import android.content.Context
import kotlin.jvm.internal.Ref

/**
 * Runs once every wear permission is granted: marks the shared result flag and reports the grant.
 */
class WearPermissionRequestCallback(
    private val appContext: Context,
    private val sdkManager: HuaweiHealthSdkManager,
    private val onGranted: (Any?) -> Unit,
    private val onFailed: (Any?) -> Unit,
    private val resultFlag: Ref.BooleanRef,
) : () -> Unit {
    override fun invoke() {
        resultFlag.element = true
        onGranted(null)
    }
}
