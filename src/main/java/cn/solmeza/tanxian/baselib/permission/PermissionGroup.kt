package cn.solmeza.tanxian.baselib.permission

/**
 * Feature-level permission groups; PermissionSpecResolver maps each to its runtime permissions.
 */
enum class PermissionGroup {
    LOCATION_FOREGROUND,
    CAMERA_CAPTURE,
    MEDIA_IMAGES_OR_VIDEOS,
    FILE_PICK_OR_STORAGE_READ,
    MEDIA_READ_IMAGES,
    MEDIA_READ_VIDEO,
    MEDIA_READ_AUDIO,
    OFFLINE_MAP_STORAGE,
    VIDEO_RECORD,
    NOTIFICATIONS,
    BLUETOOTH,
    RECORD_AUDIO,
    PHONE_STATE,
}
