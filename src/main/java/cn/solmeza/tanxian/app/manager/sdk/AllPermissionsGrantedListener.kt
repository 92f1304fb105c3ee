/*
 * Runs the callback only when every result is exactly true; any null or false entry blocks it, and
 * an empty array counts as all granted.
 */
package cn.solmeza.tanxian.app.manager.sdk

import com.huawei.hmf.tasks.OnSuccessListener

class AllPermissionsGrantedListener(
    private val callback: () -> Unit
) : OnSuccessListener<Array<Boolean?>> {
    override fun onSuccess(permissions: Array<Boolean?>) {
        val allGranted = permissions.all { it == true }
        if (allGranted) {
            callback()
        }
    }
}
