/*
 * A plain list of entry actions; the constants carry no data or behavior.
 */
package cn.solmeza.tanxian.app.feature.map.model

/**
 * 离线地图条目的可执行动作。
 */
enum class MineOfflineMapAction {
    NONE,
    START_DOWNLOAD,
    PAUSE,
    RESUME,
    RETRY,
    UPDATE,
    DELETE
}
