package cn.solmeza.tanxian.maplib.provider.amap

import com.amap.api.maps.AMapException
import com.amap.api.maps.offlinemap.OfflineMapCity

internal interface AmapOfflineMapClient {
    fun setDownloadListener(listener: () -> Unit)
    /**
     * Accepts a null adcode and returns null when no city matches.
     */
    fun getCityByAdcode(adcode: String?): OfflineMapCity?
    fun findCity(cityName: String): OfflineMapCity?
    fun getCities(): List<OfflineMapCity>
    fun getAllCities(): List<OfflineMapCity>
    fun getDownloadingCities(): List<OfflineMapCity>
    fun getDownloadedCities(): List<OfflineMapCity>

    /**
     * Lets Java callers catch AMapException. pause, stop and remove declare no checked exceptions.
     */
    @Throws(AMapException::class)
    fun startDownload(code: String)
    fun pause()
    fun stop()

    @Throws(AMapException::class)
    fun resumeDownload(code: String)
    fun remove(code: String)

    @Throws(AMapException::class)
    fun stopCityDownload(code: String)

    @Throws(AMapException::class)
    fun deleteCity(code: String)
}
