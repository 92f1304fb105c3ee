/*
 * Describes one map provider: its type and capabilities, its services, and a factory method that
 * builds MapController instances from MapControllerOptions.
 */
package cn.solmeza.tanxian.maplib.core

import android.content.Context
import cn.solmeza.tanxian.maplib.geo.GeoService
import cn.solmeza.tanxian.maplib.location.LocationService
import cn.solmeza.tanxian.maplib.offline.OfflineMapService
import cn.solmeza.tanxian.maplib.route.RouteService

/**
 * provider 工厂接口。
 */
interface MapProviderFactory {
    val providerType: MapProviderType

    val capabilities: MapCapabilities

    fun getOfflineMapService(): OfflineMapService

    fun getLocationService(): LocationService

    /**
     * Nullable, so a provider may offer no geo service, and likewise no route service below.
     */
    fun getGeoService(): GeoService?

    fun getRouteService(): RouteService?

    fun attachContext(context: Context) {}

    fun createController(options: MapControllerOptions): MapController
}
