/*
 * Reacts to a successful prior task by starting a permission task on HiWear. It builds a
 * WearPermissionRequestCallback with the same context, manager, callbacks and shared result flag.
 * That callback is attached to the new task wrapped in AllPermissionsGrantedListener, next to a
 * HealthSdkCallback.
 */
package cn.solmeza.tanxian.app.manager.sdk

import android.content.Context
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.wearengine.HiWear
import com.huawei.wearengine.auth.Permission
import kotlin.jvm.internal.Ref
import unnamed.HealthSdkCallback

class WearPermissionSuccessListener(
    private val appContext: Context,
    private val sdkManager: HuaweiHealthSdkManager,
    private val onGranted: (Any?) -> Unit,
    private val onFailed: (Any?) -> Unit,
    private val resultFlag: Ref.BooleanRef,
) : OnSuccessListener<Void?> {
    /**
     * The result value is ignored; only the success signal matters. resultFlag is passed by
     * reference, so the callback and this listener's creator share one mutable flag.
     */
    override fun onSuccess(result: Void?) {
        val callback = WearPermissionRequestCallback(
            appContext = appContext,
            sdkManager = sdkManager,
            onGranted = onGranted,
            onFailed = onFailed,
            resultFlag = resultFlag,
        )
        val task = HiWear.a(appContext)
            .a(arrayOf(Permission.b, Permission.c, Permission.d, Permission.e))
        task.c(AllPermissionsGrantedListener(callback))
        task.b(HealthSdkCallback(sdkManager, 3))
    }
}
