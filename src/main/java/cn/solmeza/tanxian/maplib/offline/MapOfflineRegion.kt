/*
 * Immutable state of one offline map region: not downloaded, zero progress and no error by
 * default.
 */
package cn.solmeza.tanxian.maplib.offline

data class MapOfflineRegion(
    val code: String,
    val name: String,
    val provinceName: String?,
    val state: OfflineDownloadState = OfflineDownloadState.NOT_DOWNLOADED,
    val progress: Int = 0,
    val errorMessage: String? = null,
)
