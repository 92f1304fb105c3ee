package cn.solmeza.tanxian.maplib.provider.amap

import android.content.Context
import com.amap.api.maps.AMapException
import com.amap.api.maps.offlinemap.OfflineMapCity
import com.amap.api.maps.offlinemap.OfflineMapManager
import com.amap.api.maps.offlinemap.OfflineMapProvince

/**
 * Adapts OfflineMapManager to AmapOfflineMapClient.
 */
internal class RealAmapOfflineMapClient(
    private val context: Context,
    listener: OfflineMapManager.OfflineMapDownloadListener,
) : AmapOfflineMapClient {

    /**
     * Lazy, so building this client creates no manager until first use. The default lazy is
     * synchronized, so each client gets exactly one manager.
     */
    private val managerLazy = lazy {
        OfflineMapManager(context.applicationContext, listener)
    }
    private val manager: OfflineMapManager
        get() = managerLazy.value

    /**
     * The SDK may return null lists. These list getters map null to an empty list.
     */
    override fun getCities(): List<OfflineMapCity> = manager.offlineMapCityList ?: emptyList()

    override fun getCityByAdcode(cityName: String): OfflineMapCity? = manager.getItemByCityName(cityName)

    override fun getAllCities(): List<OfflineMapProvince> = manager.offlineMapProvinceList ?: emptyList()

    override fun getDownloadedCities(): List<OfflineMapCity> = manager.downloadOfflineMapCityList ?: emptyList()

    override fun getDownloadingCities(): List<OfflineMapCity> = manager.downloadingCityList ?: emptyList()

    override fun findCity(cityCode: String): OfflineMapCity? = manager.getItemByCityCode(cityCode)

    /**
     * Declared so Java callers see the checked SDK exception.
     */
    @Throws(AMapException::class)
    override fun startDownload(cityCode: String) {
        manager.downloadByCityName(cityCode)
    }

    @Throws(AMapException::class)
    override fun stopCityDownload(cityName: String) {
        manager.updateOfflineCityByName(cityName)
    }

    @Throws(AMapException::class)
    override fun resumeDownload(cityCode: String) {
        manager.updateOfflineCityByCode(cityCode)
    }

    @Throws(AMapException::class)
    override fun deleteCity(cityCode: String) {
        manager.downloadByCityCode(cityCode)
    }

    override fun remove(cityName: String) {
        manager.remove(cityName)
    }

    override fun pause() {
        manager.pause()
    }

    override fun stop() {
        manager.stop()
    }

    /**
     * Takes a listener with no arguments, so the SDK callback's arguments are dropped.
     */
    override fun setDownloadListener(listener: () -> Unit) {
        manager.setOnOfflineLoadedListener(OfflineMapManager.OfflineLoadedListener { listener() })
    }
}
