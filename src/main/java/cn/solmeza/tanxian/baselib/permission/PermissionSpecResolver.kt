/*
 * Maps named permission groups to the Android runtime permissions they need on the running OS
 * version, and supplies Chinese titles and descriptions for prompts. Callers pass groups to
 * resolvePermissions and get back one deduplicated, ordered set of permission strings. A group
 * that needs nothing on this version adds nothing, so the set can be empty. The companion
 * functions do not use the resolver's SDK level, and every group has both a title and a
 * description.
 */
package cn.solmeza.tanxian.baselib.permission

import android.Manifest
import android.os.Build

class PermissionSpecResolver {
    /**
     * Read once when the resolver is built; every version check in resolvePermissions compares
     * against this value rather than querying Build again.
     */
    private val sdkVersion: Int = Build.VERSION.SDK_INT

    companion object {
        /**
         * Returns null for any scene key not listed, so callers must handle a missing page title.
         */
        fun pageTitle(
            scene: String,
        ): String? {
            return when (scene) {
                "home_map" -> "首页地图"
                "home_signal" -> "首页信号"
                "home_location" -> "首页定位"
                "media_picker" -> "媒体选择"
                "camera_capture" -> "拍照功能"
                "road_book_gpx_import" -> "导入轨迹"
                "video_record" -> "视频录制"
                "mine_offline_map" -> "离线地图"
                else -> null
            }
        }

        /**
         * The when has no else branch, so adding a PermissionGroup value fails to compile until it
         * gets a title here and a description in groupDescription.
         */
        fun groupTitle(
            group: PermissionGroup,
        ): String {
            return when (group) {
                PermissionGroup.LOCATION_FOREGROUND -> "定位权限"
                PermissionGroup.CAMERA_CAPTURE -> "相机权限"
                PermissionGroup.MEDIA_IMAGES_OR_VIDEOS -> "媒体访问权限"
                PermissionGroup.FILE_PICK_OR_STORAGE_READ -> "文件读取权限"
                PermissionGroup.MEDIA_READ_IMAGES -> "图片读取权限"
                PermissionGroup.MEDIA_READ_VIDEO -> "视频读取权限"
                PermissionGroup.MEDIA_READ_AUDIO -> "音频读取权限"
                PermissionGroup.OFFLINE_MAP_STORAGE -> "离线地图存储权限"
                PermissionGroup.VIDEO_RECORD -> "视频录制权限"
                PermissionGroup.NOTIFICATIONS -> "通知权限"
                PermissionGroup.BLUETOOTH -> "蓝牙连接权限"
                PermissionGroup.RECORD_AUDIO -> "录音权限"
                PermissionGroup.PHONE_STATE -> "手机状态权限"
            }
        }

        fun groupDescription(
            group: PermissionGroup,
        ): String {
            return when (group) {
                PermissionGroup.LOCATION_FOREGROUND -> "用于显示当前位置、地图回中和刷新周边点位。"
                PermissionGroup.CAMERA_CAPTURE -> "用于拍照上传、实名认证和现场内容采集。"
                PermissionGroup.MEDIA_IMAGES_OR_VIDEOS -> "用于从系统相册选择图片或视频。"
                PermissionGroup.FILE_PICK_OR_STORAGE_READ -> "用于读取你选择的本地 GPX 轨迹文件并生成导入预览。"
                PermissionGroup.MEDIA_READ_IMAGES -> "用于读取本地图片资源。"
                PermissionGroup.MEDIA_READ_VIDEO -> "用于读取本地视频资源。"
                PermissionGroup.MEDIA_READ_AUDIO -> "用于读取本地音频资源。"
                PermissionGroup.OFFLINE_MAP_STORAGE -> "用于下载、保存和读取离线地图数据包。"
                PermissionGroup.VIDEO_RECORD -> "用于录制视频并同步采集声音。"
                PermissionGroup.NOTIFICATIONS -> "用于接收系统提醒、推送和消息通知。"
                PermissionGroup.BLUETOOTH -> "用于连接穿戴设备并同步蓝牙数据。"
                PermissionGroup.RECORD_AUDIO -> "用于录制语音和采集音频说明。"
                PermissionGroup.PHONE_STATE -> "用于读取蜂窝网络信号强度，不读取手机号、IMEI 或 SIM 卡标识。"
            }
        }
    }

    /**
     * Flattens each group's list into one LinkedHashSet, which drops repeats and keeps first-seen
     * order: CAMERA_CAPTURE then VIDEO_RECORD yields CAMERA, RECORD_AUDIO, with CAMERA only once.
     * An empty input collection gives an empty set.
     */
    fun resolvePermissions(
        requestedGroups: Collection<PermissionGroup>,
    ): LinkedHashSet<String> {
        return requestedGroups.flatMapTo(LinkedHashSet()) { group ->
            when (group) {
                PermissionGroup.LOCATION_FOREGROUND -> listOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                )

                PermissionGroup.CAMERA_CAPTURE -> listOf(Manifest.permission.CAMERA)
                PermissionGroup.MEDIA_IMAGES_OR_VIDEOS -> when {
                    // From API 34 this group asks for no permission at all; API 33 asks for both
                    // READ_MEDIA permissions, and anything older falls back to
                    // READ_EXTERNAL_STORAGE.
                    sdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> emptyList()
                    sdkVersion >= Build.VERSION_CODES.TIRAMISU -> listOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                    )

                    else -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                }

                PermissionGroup.MEDIA_READ_IMAGES -> when {
                    sdkVersion >= Build.VERSION_CODES.TIRAMISU -> listOf(Manifest.permission.READ_MEDIA_IMAGES)
                    else -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                }

                PermissionGroup.MEDIA_READ_VIDEO -> when {
                    sdkVersion >= Build.VERSION_CODES.TIRAMISU -> listOf(Manifest.permission.READ_MEDIA_VIDEO)
                    else -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                }

                PermissionGroup.MEDIA_READ_AUDIO -> when {
                    sdkVersion >= Build.VERSION_CODES.TIRAMISU -> listOf(Manifest.permission.READ_MEDIA_AUDIO)
                    else -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                }

                // Resolves to the same permissions as MEDIA_IMAGES_OR_VIDEOS on API 33, but unlike
                // that group it keeps requesting them on API 34 and above.
                PermissionGroup.FILE_PICK_OR_STORAGE_READ -> when {
                    sdkVersion >= Build.VERSION_CODES.TIRAMISU -> listOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                    )

                    else -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                }

                PermissionGroup.OFFLINE_MAP_STORAGE -> when {
                    // Only API 28 and below request storage read and write; newer versions return
                    // an empty list.
                    sdkVersion <= Build.VERSION_CODES.P -> listOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    )

                    else -> emptyList()
                }

                // Needs both camera and microphone on every version, overlapping CAMERA_CAPTURE
                // and RECORD_AUDIO; the set keeps one copy of each.
                PermissionGroup.VIDEO_RECORD -> listOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                )

                // Before API 33 notifications need no runtime permission, so nothing is added.
                PermissionGroup.NOTIFICATIONS -> when {
                    sdkVersion >= Build.VERSION_CODES.TIRAMISU -> listOf(Manifest.permission.POST_NOTIFICATIONS)
                    else -> emptyList()
                }

                PermissionGroup.BLUETOOTH -> when {
                    // BLUETOOTH_CONNECT is only requested from API 31; earlier versions add
                    // nothing.
                    sdkVersion >= Build.VERSION_CODES.S -> listOf(Manifest.permission.BLUETOOTH_CONNECT)
                    else -> emptyList()
                }

                PermissionGroup.RECORD_AUDIO -> listOf(Manifest.permission.RECORD_AUDIO)
                PermissionGroup.PHONE_STATE -> listOf(Manifest.permission.READ_PHONE_STATE)
            }
        }
    }
}
