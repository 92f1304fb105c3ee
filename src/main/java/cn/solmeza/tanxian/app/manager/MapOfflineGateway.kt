package cn.solmeza.tanxian.app.manager

import cn.solmeza.tanxian.maplib.offline.OfflineMapService

/**
 * Download operations are keyed by regionId. The lists are untyped, so element types depend on the
 * implementation.
 */
interface MapOfflineGateway {
    fun getCityList(): List<*>
    fun getDownloadedMaps(): List<*>
    fun getDownloadingMaps(): List<*>
    fun startDownload(regionId: String)
    fun pauseDownload(regionId: String)
    fun deleteMap(regionId: String)
    fun removeDownload(regionId: String)
    fun addOfflineListener(listener: OfflineMapService.Listener)
    fun removeOfflineListener(listener: OfflineMapService.Listener)
}
