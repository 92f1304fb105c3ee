/*
 * Maps an offline-map download state and the page surface showing it to the single action offered
 * for that item.
 */
package cn.solmeza.tanxian.app.feature.map.model

import cn.solmeza.tanxian.maplib.offline.OfflineDownloadState

/**
 * 离线地图动作策略。
 */
object MineOfflineMapActionPolicy {

    /**
     * 根据下载状态和当前页面表面解析动作。
     */
    fun resolveAction(
        state: OfflineDownloadState,
        surface: MineOfflineMapSurface
    ): MineOfflineMapAction
        = when (state) {
            // Not-downloaded items offer a download only on the city list, and no action
            // elsewhere.
            OfflineDownloadState.NOT_DOWNLOADED -> if (surface == MineOfflineMapSurface.CITY_LIST) {
                MineOfflineMapAction.START_DOWNLOAD
            } else {
                MineOfflineMapAction.NONE
            }

            // Downloading and waiting items both offer pause.
            OfflineDownloadState.DOWNLOADING,
            OfflineDownloadState.WAITING -> MineOfflineMapAction.PAUSE

            // Unzipping items offer no action.
            OfflineDownloadState.UNZIPPING -> MineOfflineMapAction.NONE

            OfflineDownloadState.DOWNLOADED -> MineOfflineMapAction.DELETE

            // Failed items offer retry in the download manager and a fresh download elsewhere.
            OfflineDownloadState.FAILED -> if (surface == MineOfflineMapSurface.DOWNLOAD_MANAGER) {
                MineOfflineMapAction.RETRY
            } else {
                MineOfflineMapAction.START_DOWNLOAD
            }

            OfflineDownloadState.PAUSED -> MineOfflineMapAction.RESUME
        }
}
