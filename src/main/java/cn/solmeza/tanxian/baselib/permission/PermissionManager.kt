package cn.solmeza.tanxian.baselib.permission

/**
 * 权限管理接口，统一接入层的权限运行时请求入口。
 */
interface PermissionManager {
    /**
     * 判断某个权限需求组在当前授权状态下是否已满足。
     */
    fun isGroupGranted(group: PermissionGroup): Boolean

    /**
     * 以页面级权限分组请求权限，并统一回调结果。
     *
     * @param rationale 页面级权限需求说明；若为空则根据权限组自动生成。
     */
    fun request(group: PermissionGroup, rationale: String? = null, function: (PermissionOutcome) -> Unit)
}
