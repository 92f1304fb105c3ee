/*
 * Defines the offline map contract. Implementers supply the region list and the start, cancel and
 * remove actions. The default methods build downloaded, active and per-province views by filtering
 * getRegions again on each call.
 */
package cn.solmeza.tanxian.maplib.offline

interface OfflineMapService {

    interface Listener {

        fun onRegionUpdated(region: MapOfflineRegion)
    }

    fun getRegions(): List<MapOfflineRegion>

    /**
     * Does nothing unless overridden; registerListener forwards here.
     */
    fun addListener(listener: Listener) = Unit

    fun removeListener(listener: Listener) = Unit

    fun getDownloadedRegions(): List<MapOfflineRegion> {
        return getRegions().filter { it.state == OfflineDownloadState.DOWNLOADED }
    }

    /**
     * FAILED and PAUSED regions count as active along with ones still in progress.
     */
    fun getActiveRegions(): List<MapOfflineRegion> {
        return getRegions().filter {
            it.state in setOf(
                OfflineDownloadState.DOWNLOADING,
                OfflineDownloadState.WAITING,
                OfflineDownloadState.UNZIPPING,
                OfflineDownloadState.PAUSED,
                OfflineDownloadState.FAILED,
            )
        }
    }

    fun groupRegionsByProvince(): List<MapOfflineProvinceGroup> {
        // LinkedHashMap keeps provinces in first-seen order: regions A(p1), B(p2), C(p1) give p1
        // [A, C], then p2 [B]. A null province uses the fallback label.
        val grouped = LinkedHashMap<String, MutableList<MapOfflineRegion>>()
        getRegions().forEach { region ->
            val provinceName = region.provinceName ?: "未知地区"
            grouped.getOrPut(provinceName) { mutableListOf() }.add(region)
        }
        return grouped.map { (provinceName, cities) ->
            MapOfflineProvinceGroup(
                provinceName = provinceName,
                cities = cities,
            )
        }
    }

    fun startDownload(code: String)

    /**
     * By default pausing is the same as cancelling.
     */
    fun pauseDownload(code: String) {
        cancelDownload(code)
    }

    fun cancelDownload(code: String)

    fun remove(code: String)

    fun registerListener(listener: Listener) = addListener(listener)
}
