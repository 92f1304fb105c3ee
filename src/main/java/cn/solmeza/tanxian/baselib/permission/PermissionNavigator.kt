/*
 * Opens app settings once a permission is permanently denied.
 */
package cn.solmeza.tanxian.baselib.permission

import android.content.Context

interface PermissionNavigator {
    fun openAppSettings(context: Context)

}
