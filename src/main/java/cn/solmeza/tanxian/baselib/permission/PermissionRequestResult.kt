/*
 * Grant flags from the system multiple-permission request, keyed by permission name.
 */
package cn.solmeza.tanxian.baselib.permission

data class PermissionRequestResult(
    val grantStates: Map<String, Boolean>,
)
