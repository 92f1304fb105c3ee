/*
 * Adapts the SDK's OfflineMapManager to AmapOfflineMapClient. The manager is built lazily, from
 * the application context and the constructor's download listener, on first use of any member.
 * Every property and method then forwards to it. List properties turn a null SDK list into an
 * empty one, and download and update calls let AMapException reach the caller.
 */
package cn.solmeza.tanxian.maplib.provider.amap

import android.content.Context
import com.amap.api.maps.AMapException
import com.amap.api.maps.offlinemap.OfflineMapCity
import com.amap.api.maps.offlinemap.OfflineMapManager
import com.amap.api.maps.offlinemap.OfflineMapProvince

internal class RealAmapOfflineMapClient(
    private val context: Context,
    listener: OfflineMapManager.OfflineMapDownloadListener,
) : AmapOfflineMapClient {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first accesses still create only one
     * manager; constructing this client alone creates none.
     */
    private val managerLazy = lazy {
        OfflineMapManager(context.applicationContext, listener)
    }
    private val manager: OfflineMapManager
        get() = managerLazy.value

    /**
     * Each read asks the manager again, because nothing is cached here.
     */
    override val cities: List<OfflineMapCity> get() = manager.offlineMapCityList ?: emptyList()

    override val allCities: List<OfflineMapProvince> get() = manager.offlineMapProvinceList ?: emptyList()

    override val downloadedCities: List<OfflineMapCity> get() = manager.downloadOfflineMapCityList ?: emptyList()

    override val downloadingCities: List<OfflineMapCity> get() = manager.downloadingCityList ?: emptyList()

    override fun findCity(cityCode: String): OfflineMapCity? = manager.getItemByCityCode(cityCode)

    override fun findCityByName(cityName: String): OfflineMapCity? = manager.getItemByCityName(cityName)

    @Throws(AMapException::class)
    override fun downloadByCityCode(cityCode: String) {
        manager.downloadByCityCode(cityCode)
    }

    @Throws(AMapException::class)
    override fun downloadByCityName(cityName: String) {
        manager.downloadByCityName(cityName)
    }

    @Throws(AMapException::class)
    override fun updateCityByCode(cityCode: String) {
        manager.updateOfflineCityByCode(cityCode)
    }

    @Throws(AMapException::class)
    override fun updateCityByName(cityName: String) {
        manager.updateOfflineCityByName(cityName)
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
     * The Kotlin callback is wrapped in an SDK OfflineLoadedListener and is invoked with no
     * arguments.
     */
    override fun setDownloadListener(listener: () -> Unit) {
        manager.setOnOfflineLoadedListener(OfflineMapManager.OfflineLoadedListener { listener() })
    }
}
