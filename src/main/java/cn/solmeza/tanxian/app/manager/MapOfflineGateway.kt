/*
 * Exposes offline map data as province groups, downloaded regions and regions being downloaded. It
 * offers commands to start, pause, cancel or delete a region, and listener registration for
 * updates.
 */
package cn.solmeza.tanxian.app.manager

import cn.solmeza.tanxian.maplib.offline.MapOfflineProvinceGroup
import cn.solmeza.tanxian.maplib.offline.MapOfflineRegion
import cn.solmeza.tanxian.maplib.offline.OfflineMapService

/**
 * Download operations are keyed by the region id.
 */
interface MapOfflineGateway {
    val cityList: List<MapOfflineProvinceGroup>
    val downloadedMaps: List<MapOfflineRegion>
    val downloadingMaps: List<MapOfflineRegion>
    fun startDownload(id: String)
    fun pauseDownload(id: String)
    fun cancelMapDownload(id: String)
    fun deleteMap(id: String)
    fun addListener(listener: OfflineMapService.Listener)
    fun removeListener(listener: OfflineMapService.Listener)
}
