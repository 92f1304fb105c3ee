/*
 * Requests runtime permissions and turns the system's answer into a PermissionOutcome.
 * PermissionRequestAction installs a PermissionResultHandler as the requester's callback and then
 * launches the request. The handler merges newly and previously granted permissions and works out
 * which groups are still unsatisfied. It then reports success, shows a settings prompt when some
 * missing permission can no longer be asked for, or reports the missing permissions as deniable.
 */
package unnamed

import cn.solmeza.tanxian.baselib.permission.DefaultPermissionManager
import cn.solmeza.tanxian.baselib.permission.PermissionGroup
import cn.solmeza.tanxian.baselib.permission.PermissionOutcome
import cn.solmeza.tanxian.baselib.permission.PermissionRequestResult
import cn.solmeza.tanxian.baselib.permission.PermissionSpecResolver
import cn.solmeza.tanxian.baselib.permission.PermissionUiSpec

class PermissionRequestAction(
    private val manager: DefaultPermissionManager,
    private val groups: List<PermissionGroup>,
    private val groupTitle: String,
    private val alreadyGranted: Set<String>,
    private val requestedPermissions: Set<String>,
    private val onResult: (PermissionOutcome) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val requester = manager.permissionRequester
        val permissions = requestedPermissions.toTypedArray()
        // The callback is assigned before launching so that the handler is in place when the
        // result is delivered.
        requester.callback =
            PermissionResultHandler(requestedPermissions, alreadyGranted, manager, groups, onResult, groupTitle)
        requester.launcher.launch(permissions)
    }
}

class PermissionResultHandler(
    private val requestedPermissions: Set<String>,
    private val alreadyGranted: Set<String>,
    private val manager: DefaultPermissionManager,
    private val groups: Collection<PermissionGroup>,
    private val onResult: (PermissionOutcome) -> Unit,
    private val groupTitle: String,
) : (PermissionRequestResult) -> Unit {
    override fun invoke(result: PermissionRequestResult) {
        // A permission counts as granted if grantStates marks it true or the manager reports it
        // granted now. For example, requested {A,B}, grantStates {A=false} and B granted by the
        // manager yields {B}.
        val normalizedResults =
            requestedPermissions.filterTo(mutableSetOf()) { permission ->
                result.grantStates[permission] == true || manager.isPermissionGranted(permission)
            }
        // The union keeps permissions held before the request counted as granted.
        val grantedPermissions = buildSet {
            addAll(alreadyGranted)
            addAll(normalizedResults)
        }

        val resolver = manager.specResolver
        // Collects, across all groups, the permissions that leave some group unsatisfied.
        val missingPermissions = buildSet {
            groups.forEach { group ->
                when (group) {
                    // Counts as missing only when none of the group's permissions was granted.
                    PermissionGroup.ANY -> {
                        val groupPermissions = resolver.resolvePermissions(listOf(group))
                        if (groupPermissions.isNotEmpty() && groupPermissions.none { it in grantedPermissions }) {
                            // An ANY group that resolves to no permissions is never missing. When
                            // one is missing, all of its permissions are added, for example {A,B}
                            // when neither is granted.
                            addAll(groupPermissions - grantedPermissions)
                        }
                    }
                    else -> {
                        val groupPermissions = resolver.resolvePermissions(listOf(group))
                        // Every other group needs all of its permissions: a group resolving to
                        // {A,B} with only A granted adds {B}.
                        if (groupPermissions.any { it !in grantedPermissions }) {
                            addAll(groupPermissions - grantedPermissions)
                        }
                    }
                }
            }
        }

        // When every group is satisfied, the full granted set is reported with no denials.
        if (missingPermissions.isEmpty()) {
            onResult(
                PermissionOutcome(
                    grantedPermissions = grantedPermissions,
                    deniablePermissions = emptySet(),
                    permanentlyDeniedPermissions = emptySet(),
                ),
            )
            return
        }

        // A missing permission for which rationaleChecker returns false is treated as permanently
        // denied.
        val permanentlyDenied =
            missingPermissions.filterTo(mutableSetOf()) { permission ->
                !manager.rationaleChecker(permission)
            }
        if (permanentlyDenied.isNotEmpty()) {
            val groupList = groups.toList()
            val pageTitle = PermissionSpecResolver.pageTitle(groupTitle)
            val groupTitles = groupList.map { PermissionSpecResolver.groupTitle(it) }
            val title =
                when {
                    // The title depends on whether a page title exists and whether exactly one
                    // group was requested. A page title with one group names both.
                    pageTitle != null && groupTitles.size == 1 -> "$pageTitle需要在设置中开启${groupTitles.single()}"
                    pageTitle != null -> "$pageTitle需要在设置中开启权限"
                    groupTitles.size == 1 -> "请在设置中开启${groupTitles.single()}"
                    else -> "请在设置中开启相关权限"
                }
            val message =
                buildString {
                    append("你已关闭系统授权或勾选了不再询问。\n\n")
                    // A single group shows its description, and several groups are shown as a
                    // numbered list of titles starting at 1.
                    if (groupTitles.size == 1) {
                        append(PermissionSpecResolver.groupDescription(groupList.single()))
                    } else {
                        append("相关功能需要以下权限：")
                        groupList.forEachIndexed { index, group ->
                            append("\n${index + 1}. ${PermissionSpecResolver.groupTitle(group)}")
                        }
                    }
                    append("\n\n前往系统设置开启后，再返回当前页面即可重新使用对应功能。")
                }
            // Both buttons carry the same sets, and only PermissionRationaleAccepted also receives
            // the manager. All missing permissions go in as deniable, and the non-askable subset
            // goes in as permanently denied.
            manager.rationaleDisplayer.show(
                context = manager.contextProvider.getContext(),
                spec = PermissionUiSpec(
                    title = title,
                    message = message,
                    positiveText = "去设置",
                    negativeText = "稍后再说",
                ),
                onPositive =
                    PermissionRationaleAccepted(
                        manager = manager,
                        onResult = onResult,
                        grantedPermissions = grantedPermissions,
                        deniablePermissions = missingPermissions,
                        permanentlyDeniedPermissions = permanentlyDenied,
                    ),
                onNegative =
                    PermissionRationaleDeclined(
                        onResult = onResult,
                        grantedPermissions = grantedPermissions,
                        deniablePermissions = missingPermissions,
                        permanentlyDeniedPermissions = permanentlyDenied,
                    ),
            )
            return
        }
        // This is reached only when every missing permission can still be asked again, so none is
        // reported as permanently denied.
        onResult(
            PermissionOutcome(
                grantedPermissions = grantedPermissions,
                deniablePermissions = missingPermissions,
                permanentlyDeniedPermissions = emptySet(),
            ),
        )
    }
}
