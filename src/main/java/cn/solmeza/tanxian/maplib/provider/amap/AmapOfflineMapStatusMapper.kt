/*
 * A stateless object whose single function accepts any Int and always returns some download state
 * without throwing.
 */
package cn.solmeza.tanxian.maplib.provider.amap

import cn.solmeza.tanxian.maplib.offline.OfflineDownloadState

internal object AmapOfflineMapStatusMapper {
    // Maps AMap offline download status codes to download states.
    fun toDownloadState(status: Int): OfflineDownloadState {
        // Codes 5 to 7 and any unlisted code, such as 8 or -2, give NOT_DOWNLOADED. Only -1, 101,
        // 102, 103 and 1002 give FAILED.
        return when (status) {
            0 -> OfflineDownloadState.DOWNLOADING
            1 -> OfflineDownloadState.UNZIPPING
            2 -> OfflineDownloadState.WAITING
            3 -> OfflineDownloadState.PAUSED
            4 -> OfflineDownloadState.DOWNLOADED
            5,
            6,
            7,
            -> OfflineDownloadState.NOT_DOWNLOADED
            -1,
            101,
            102,
            103,
            1002,
            -> OfflineDownloadState.FAILED
            else -> OfflineDownloadState.NOT_DOWNLOADED
        }
    }
}
