/*
 * Lists the offline-map operations the service relies on. City data comes back as SDK province and
 * city objects, and each download or update, whether by code or by name, declares AMapException
 * for the caller to handle.
 */
package cn.solmeza.tanxian.maplib.provider.amap

import com.amap.api.maps.AMapException
import com.amap.api.maps.offlinemap.OfflineMapCity
import com.amap.api.maps.offlinemap.OfflineMapProvince

/**
 * The OfflineMapManager calls AmapOfflineMapService makes, behind an interface.
 */
internal interface AmapOfflineMapClient {
    /**
     * The listener receives no arguments, so progress has to be read back through the city lists.
     */
    fun setDownloadListener(listener: () -> Unit)

    /** Province lists, each with its cities. */
    val allCities: List<OfflineMapProvince>
    val cities: List<OfflineMapCity>
    val downloadingCities: List<OfflineMapCity>
    val downloadedCities: List<OfflineMapCity>

    /**
     * Returns null when no city matches.
     */
    fun findCity(cityCode: String): OfflineMapCity?
    fun findCityByName(cityName: String): OfflineMapCity?

    @Throws(AMapException::class)
    fun downloadByCityCode(cityCode: String)

    @Throws(AMapException::class)
    fun downloadByCityName(cityName: String)

    @Throws(AMapException::class)
    fun updateCityByCode(cityCode: String)

    @Throws(AMapException::class)
    fun updateCityByName(cityName: String)
    fun pause()
    fun stop()
    fun remove(cityName: String)
}
