/*
 * Result for request callbacks; granted and denied never overlap, and permanently denied is always
 * within denied.
 */
package cn.solmeza.tanxian.baselib.permission

data class PermissionOutcome(
    /**
     * 本次请求涉及的权限集合中，已授权的权限。
     */
    val grantedPermissions: Set<String>,
    /**
     * 本次请求涉及的权限集合中，当前未授权的权限。
     */
    val deniedPermissions: Set<String>,
    /**
     * 未授权权限中，已无法继续弹窗且应引导用户进入设置页的权限。
     */
    val permanentlyDeniedPermissions: Set<String>,
)
