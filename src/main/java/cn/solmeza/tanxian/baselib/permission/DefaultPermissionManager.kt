/*
 * Checks whether a permission group is satisfied and, when it is not, runs a rationale dialog, the
 * system request and, for permissions that can no longer be prompted, a settings prompt before
 * handing a PermissionOutcome to the caller. PermissionSpecResolver supplies each group's
 * permission names, titles and descriptions, and the requester asks the system. rationaleChecker
 * picks the re-confirm wording before the request; after a denial, a false answer marks a
 * permission as permanently denied. Grant checks go through contextProvider on every call.
 */
package cn.solmeza.tanxian.baselib.permission

import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

/**
 * 默认权限管理实现
 */
class DefaultPermissionManager(
    private val contextProvider: () -> Context,
    private val requester: PermissionRequester,
    private val rationaleChecker: (String) -> Boolean,
) : PermissionManager {
    private val rationaleDisplayer: PermissionRationaleDisplayer = DefaultPermissionRationaleDisplayer()
    private val navigator: PermissionNavigator = DefaultPermissionNavigator()
    private val specResolver = PermissionSpecResolver()

    override fun isGroupGranted(group: PermissionGroup): Boolean {
        val resolvedPermissions = specResolver.resolvePermissions(listOf(group))
        // A group that resolves to no permission names counts as granted, so nothing is ever
        // requested for it.
        if (resolvedPermissions.isEmpty()) {
            return true
        }

        return when (group) {
            // Foreground location is satisfied by any one of its resolved permissions; every other
            // group needs all of them. Example: resolved {A, B} with only A granted counts as
            // granted for location and as not granted for any other group.
            PermissionGroup.LOCATION_FOREGROUND -> resolvedPermissions.any(::isPermissionGranted)
            else -> resolvedPermissions.all(::isPermissionGranted)
        }
    }

    /**
     * @param rationale 页面级权限需求说明；若为空则根据权限组自动生成。
     */
    override fun request(
        group: PermissionGroup,
        rationale: String?,
        function: (PermissionOutcome) -> Unit,
    ) {
        val groups = listOf(group).toList()
        val requestedPermissions = specResolver.resolvePermissions(groups)

        // Unlike the already-granted path at the end, this outcome lists no granted permissions.
        if (requestedPermissions.isEmpty()) {
            function(PermissionOutcome(emptySet(), emptySet(), emptySet()))
            return
        }

        // groups holds only the requested group. return@forEach skips an already-granted group and
        // falls through to the granted outcome at the end, while the ungranted path returns from
        // request inside the loop.
        groups.forEach { currentGroup ->
            if (isGroupGranted(currentGroup)) return@forEach

            val preGrantedPermissions = requestedPermissions.filter(::isPermissionGranted).toSet()
            val missingGroups = groups.filterNot(::isGroupGranted)
            // Adding the pre-granted permissions back means the request covers every resolved
            // permission of the group. Example: resolved {A, B} with A granted and B not, outside
            // location, gives preGranted {A} and missing {A, B}, and both go to the system
            // request.
            val missingPermissions = specResolver.resolvePermissions(missingGroups) + preGrantedPermissions
            if (missingPermissions.isEmpty()) {
                function(PermissionOutcome(requestedPermissions, emptySet(), emptySet()))
                return
            }

            // True if rationaleChecker returns true for any permission being asked for; this
            // switches the title to the 仍需 wording and adds the re-confirm paragraph.
            val containsPreviouslyDenied = missingPermissions.any(rationaleChecker)
            val explicitRationale = groups.toList()
            val pageTitle = PermissionSpecResolver.pageTitle(rationale.orEmpty())
            val featureTitle = explicitRationale.map(PermissionSpecResolver::groupTitle)

            // Trace with page title P and group title G: with a prior denial the title is P仍需G,
            // otherwise P需要G; without a page title it is 仍需开启G or 开启G.
            val title =
                when {
                    pageTitle != null && featureTitle.size == 1 && containsPreviouslyDenied -> "${pageTitle}仍需${featureTitle.single()}"
                    pageTitle != null && featureTitle.size == 1 -> "${pageTitle}需要${featureTitle.single()}"
                    pageTitle != null -> "${pageTitle}需要以下权限"
                    featureTitle.size == 1 && containsPreviouslyDenied -> "仍需开启${featureTitle.single()}"
                    featureTitle.size == 1 -> "开启${featureTitle.single()}"
                    else -> "开启以下权限"
                }
            val dialogMessage =
                buildString {
                    if (containsPreviouslyDenied) {
                        append("为了继续使用当前能力，请重新确认系统授权。\n\n")
                    }
                    if (featureTitle.size == 1) {
                        append(PermissionSpecResolver.groupDescription(explicitRationale.single()))
                        append("\n\n")
                        append(
                            when (explicitRationale.single()) {
                                PermissionGroup.LOCATION_FOREGROUND ->
                                    "未授权时仍可浏览地图，但无法定位到你的位置。"

                                PermissionGroup.CAMERA_CAPTURE -> "未授权时无法拍照，你仍可继续浏览当前页面。"
                                PermissionGroup.MEDIA_IMAGES_OR_VIDEOS -> "未授权时无法选择本地图片或视频。"
                                PermissionGroup.FILE_PICK_OR_STORAGE_READ -> "未授权时无法导入本地 GPX 轨迹文件。"
                                PermissionGroup.MEDIA_READ_IMAGES -> "未授权时无法读取本地图片。"
                                PermissionGroup.MEDIA_READ_VIDEO -> "未授权时无法读取本地视频。"
                                PermissionGroup.MEDIA_READ_AUDIO -> "未授权时无法读取本地音频。"
                                PermissionGroup.OFFLINE_MAP_STORAGE -> "未授权时无法下载和使用离线地图功能。"
                                PermissionGroup.VIDEO_RECORD -> "未授权时无法录制视频内容。"
                                PermissionGroup.NOTIFICATIONS -> "未授权时你仍可使用应用，但可能收不到提醒。"
                                PermissionGroup.BLUETOOTH -> "未授权时无法连接蓝牙设备。"
                                PermissionGroup.RECORD_AUDIO -> "未授权时无法录制语音。"
                                PermissionGroup.PHONE_STATE -> "未授权时仍可浏览首页，但手机卡信号只能降级显示。"
                            },
                        )
                    } else {
                        append("当前功能需要以下能力：\n")
                        explicitRationale.forEachIndexed { index, item ->
                            append("${index + 1}. ${PermissionSpecResolver.groupTitle(item)}：${PermissionSpecResolver.groupDescription(item)}")
                            if (index != explicitRationale.lastIndex) {
                                append("\n")
                            }
                        }
                        append("\n\n你可以暂不授权继续浏览页面，但相关功能会受限。")
                    }
                }

            val spec =
                PermissionUiSpec(
                    title = title,
                    message = dialogMessage,
                    primaryActionText = "继续授权",
                    secondaryActionText = "暂不授权",
                )

            // The outcome comes only from a dialog callback. onContinue runs the system request;
            // onCancel skips that request and reports the pre-granted permissions as granted and
            // the rest as denied, with none marked permanent.
            rationaleDisplayer.show(
                context = contextProvider(),
                spec = spec,
                onContinue = {
                    requester.request(missingPermissions.toList()) { requestResult ->
                        val grantedPermissions =
                            preGrantedPermissions + missingPermissions.filter { requestResult.grantStates[it] == true }
                        // A permission counts as granted if it was granted beforehand or its
                        // grantStates entry is true, and a missing entry counts as denied.
                        // Example: missing {A, B}, none pre-granted, result A true and B false
                        // gives granted {A} and denied {B}.
                        val deniedPermissions = missingPermissions - grantedPermissions
                        // Continuing the example, rationaleChecker(B) returning false makes {B}
                        // permanently denied, which leads to the settings prompt.
                        val permanentlyDeniedPermissions =
                            deniedPermissions.filterNot(rationaleChecker).toSet()
                        val outcome = PermissionOutcome(
                            grantedPermissions = grantedPermissions,
                            deniedPermissions = deniedPermissions,
                            permanentlyDeniedPermissions = permanentlyDeniedPermissions,
                        )
                        // A permission denied for good can only be granted in the system settings:
                        // 去设置 opens them, 稍后再说 goes on; either way the outcome is delivered.
                        if (permanentlyDeniedPermissions.isEmpty()) {
                            function(outcome)
                        } else {
                            // The outcome is delivered right after settings are opened, without
                            // waiting for the user to come back, so it reflects the grants at
                            // request time.
                            rationaleDisplayer.show(
                                context = contextProvider(),
                                spec = settingsSpec(pageTitle, explicitRationale),
                                onContinue = {
                                    navigator.openAppSettings(contextProvider())
                                    function(outcome)
                                },
                                onCancel = { function(outcome) },
                            )
                        }
                    }
                },
                onCancel = {
                    function(
                        PermissionOutcome(
                            grantedPermissions = preGrantedPermissions,
                            deniedPermissions = missingPermissions - preGrantedPermissions,
                            permanentlyDeniedPermissions = emptySet(),
                        ),
                    )
                },
            )
            // Return so the granted outcome below is not also delivered while the dialog is open.
            return
        }

        // Reached only when the group is already granted. The outcome lists only the permissions
        // actually granted, so for location with A granted and B not, B is in neither set.
        val grantedPermissions = requestedPermissions.filter(::isPermissionGranted).toSet()
        function(PermissionOutcome(grantedPermissions, emptySet(), emptySet()))
    }

    /** The settings prompt's texts: the page's or the group's title, and what the denial stops. */
    private fun settingsSpec(pageTitle: String?, groups: List<PermissionGroup>): PermissionUiSpec {
        val groupTitles = groups.map(PermissionSpecResolver::groupTitle)
        val title =
            when {
                pageTitle != null && groupTitles.size == 1 -> "${pageTitle}需要在设置中开启${groupTitles.single()}"
                pageTitle != null -> "${pageTitle}需要在设置中开启权限"
                groupTitles.size == 1 -> "请在设置中开启${groupTitles.single()}"
                else -> "请在设置中开启相关权限"
            }
        val message =
            buildString {
                append("你已关闭系统授权或勾选了不再询问。\n\n")
                if (groupTitles.size == 1) {
                    append(PermissionSpecResolver.groupDescription(groups.single()))
                } else {
                    append("相关功能需要以下权限：")
                    groupTitles.forEachIndexed { index, groupTitle -> append("\n${index + 1}. $groupTitle") }
                }
                append("\n\n前往系统设置开启后，再返回当前页面即可重新使用对应功能。")
            }
        return PermissionUiSpec(title, message, primaryActionText = "去设置", secondaryActionText = "稍后再说")
    }

    /**
     * Calls contextProvider on every check, so grants are read against the current context each
     * time.
     */
    private fun isPermissionGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(contextProvider(), permission) == PackageManager.PERMISSION_GRANTED
}
