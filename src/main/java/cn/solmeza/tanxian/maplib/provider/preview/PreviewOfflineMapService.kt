/*
 * Simulates offline map downloads for a fixed list of five regions held in memory. Each action
 * looks up a region by code, replaces it with a copy in the new state, and then notifies the
 * registered listeners. Unknown codes are ignored and trigger no notification. Nothing is
 * downloaded or stored, and progress takes only the fixed values 35 or 0 set by the actions.
 */
package cn.solmeza.tanxian.maplib.provider.preview

import cn.solmeza.tanxian.maplib.offline.MapOfflineRegion
import cn.solmeza.tanxian.maplib.offline.OfflineDownloadState
import cn.solmeza.tanxian.maplib.offline.OfflineMapService

import java.util.concurrent.CopyOnWriteArraySet

class PreviewOfflineMapService : OfflineMapService {
    /**
     * A set, so adding the same listener twice has no effect. Iteration runs over a snapshot, so
     * listeners may add or remove themselves during a notification.
     */
    private val listeners = CopyOnWriteArraySet<OfflineMapService.Listener>()
    /**
     * Keyed by region code. A linked map keeps insertion order, so getRegions always lists the
     * regions in this order.
     */
    private val regions = linkedMapOf(
        "110000" to MapOfflineRegion("110000", "北京市", "直辖市"),
        "310000" to MapOfflineRegion("310000", "上海市", "直辖市"),
        "440100" to MapOfflineRegion("440100", "广州市", "广东省"),
        "440300" to MapOfflineRegion("440300", "深圳市", "广东省"),
        "330100" to MapOfflineRegion("330100", "杭州市", "浙江省")
    )

    override fun getRegions(): List<MapOfflineRegion> = regions.values.toList()

    /**
     * The region jumps straight to DOWNLOADING with progress 35. Nothing advances it afterwards.
     */
    override fun startDownload(regionCode: String) {
        regions[regionCode]?.let { region ->
            regions[regionCode] = region.copy(state = OfflineDownloadState.DOWNLOADING, progress = 35)
            notifyListeners(regions[regionCode] ?: return)
        }
    }

    /**
     * Only the state changes. Progress keeps whatever value it had, for example 35 after
     * startDownload.
     */
    override fun pauseDownload(regionCode: String) {
        regions[regionCode]?.let { region ->
            regions[regionCode] = region.copy(state = OfflineDownloadState.PAUSED)
            notifyListeners(regions[regionCode] ?: return)
        }
    }

    /**
     * cancelDownload and remove give the same result: NOT_DOWNLOADED with progress 0.
     */
    override fun cancelDownload(regionCode: String) {
        regions[regionCode]?.let { region ->
            regions[regionCode] = region.copy(state = OfflineDownloadState.NOT_DOWNLOADED, progress = 0)
            notifyListeners(regions[regionCode] ?: return)
        }
    }

    override fun remove(regionCode: String) {
        regions[regionCode]?.let { region ->
            regions[regionCode] = region.copy(state = OfflineDownloadState.NOT_DOWNLOADED, progress = 0)
            notifyListeners(regions[regionCode] ?: return)
        }
    }

    /**
     * Adds alongside existing listeners, unlike addListener below.
     */
    override fun registerListener(listener: OfflineMapService.Listener) {
        listeners.add(listener)
    }

    // Replaces all registered listeners with the given one.
    override fun addListener(listener: OfflineMapService.Listener) {
        listeners.clear()
        listeners.add(listener)
    }

    override fun removeListener(listener: OfflineMapService.Listener) {
        listeners.remove(listener)
    }

    private fun notifyListeners(region: MapOfflineRegion) {
        listeners.forEach { it.onRegionUpdated(region) }
    }
}
