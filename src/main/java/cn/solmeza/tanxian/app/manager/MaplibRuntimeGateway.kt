package cn.solmeza.tanxian.app.manager

import android.content.Context
import android.location.LocationManager

import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapCapabilities
import cn.solmeza.tanxian.maplib.core.MapFacade
import cn.solmeza.tanxian.maplib.core.MapProviderHealth
import cn.solmeza.tanxian.maplib.core.MapProviderHealthStatus
import cn.solmeza.tanxian.maplib.core.MapRuntime
import cn.solmeza.tanxian.maplib.geo.GeoPoiSearchResult
import cn.solmeza.tanxian.maplib.geo.GeoReverseGeocodeResult
import cn.solmeza.tanxian.maplib.location.LocationService
import cn.solmeza.tanxian.maplib.location.MapLocationOptions
import cn.solmeza.tanxian.maplib.location.MapLocationSnapshot
import cn.solmeza.tanxian.maplib.location.TrackStateStore
import cn.solmeza.tanxian.maplib.offline.OfflineMapRegion
import cn.solmeza.tanxian.maplib.offline.OfflineMapService
import cn.solmeza.tanxian.maplib.route.RoutePlanRequest
import cn.solmeza.tanxian.maplib.route.RoutePlanResult

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import unnamed.MapLog

/**
 * Every call resolves MapRuntime.activeProvider when it runs, so switching the provider takes
 * effect on the next call without rebuilding this singleton.
 */
@Singleton
class MaplibRuntimeGateway @Inject constructor(
    @ApplicationContext private val appContext: Context
) : MapRuntimeGateway, MapGeoSearchGateway, MapRouteGateway, MapGeoFenceGateway, MapNavigationGateway, MapOfflineGateway, MapToolGateway {
    override fun initialize() {
        val applicationContext = appContext.applicationContext
        // Locks on MapRuntime so concurrent initialize calls cannot interleave factory setup or
        // create two TrackStateStore instances.
        synchronized(MapRuntime) {
            MapRuntime.applicationContext = applicationContext.applicationContext
            for (factory in MapRuntime.factories.values) {
                // Each factory is initialized on its own. A failure is recorded in initFailures
                // instead of stopping the loop, and a later success clears it, so calling
                // initialize again retries the failed ones.
                runCatching {
                    val context = requireNotNull(MapRuntime.applicationContext) {
                        "MapRuntime has not been initialized with an application context."
                    }
                    factory.initialize(context)
                }.onSuccess {
                    MapRuntime.initFailures.remove(factory.type)
                }.onFailure { error ->
                    MapRuntime.initFailures[factory.type] = error
                }
            }
            // Created only once; repeated initialize calls keep the existing store.
            if (MapRuntime.trackStateStore == null) {
                val context = requireNotNull(MapRuntime.applicationContext) {
                    "MapRuntime has not been initialized with an application context."
                }
                MapRuntime.trackStateStore = TrackStateStore(context)
            }
        }
    }

    override val providerHealth: MapProviderHealth
        get() {
            // Order matters: a recorded init failure reports DEGRADED even when the factory is
            // registered. Only a registered provider with no failure is ACTIVE.
            val providerType = MapRuntime.activeProvider
            val failure = MapRuntime.initFailures[providerType]
            if (failure != null) {
                return MapProviderHealth(providerType, MapProviderHealthStatus.DEGRADED, true, failure.message)
            }
            if (MapRuntime.factories.containsKey(providerType)) {
                return MapProviderHealth(providerType, MapProviderHealthStatus.ACTIVE, false, null)
            }
            return MapProviderHealth(
                providerType,
                MapProviderHealthStatus.UNREGISTERED,
                true,
                "Map provider has not been registered."
            )
        }

    override val capabilities: MapCapabilities
        get() = MapRuntime.withProvider(MapRuntime.activeProvider) { it.capabilities }

    override val currentLocation: MapLocationSnapshot
        get() = MapFacade.locationService(MapRuntime.activeProvider).currentSnapshot()

    // True when the GPS or the network location provider of the device is enabled.
    override val isRunning: Boolean
        get() {
            // Before initialize has set the context, this logs and returns false instead of
            // throwing.
            val context = MapRuntime.applicationContext
            if (context == null) {
                MapLog.warn("MapRuntime has not been initialized with an application context.")
                return false
            }
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
            // A throwing provider query counts as disabled, so one failing check does not hide the
            // other provider.
            val gpsEnabled = runCatching {
                manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            }.getOrDefault(false)
            val networkEnabled = runCatching {
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            }.getOrDefault(false)
            return gpsEnabled || networkEnabled
        }

    override val options: MapLocationOptions
        get() = MapFacade.locationService(MapRuntime.activeProvider).currentOptions()

    override val lastLocation: MapLocationSnapshot
        get() = MapFacade.locationService(MapRuntime.activeProvider).lastSnapshot()

    override fun start2() {
        MapFacade.locationService(MapRuntime.activeProvider).start()
    }

    override fun stop2() {
        MapFacade.locationService(MapRuntime.activeProvider).stop()
    }

    override fun startPeriodicLocationReport() {
        // stopPeriodicLocationReport passes this same tag, which is how the two calls address the
        // same report.
        MapFacade.locationService(MapRuntime.activeProvider).startReport("periodic_location_report")
    }

    override fun stopPeriodicLocationReport() {
        MapFacade.locationService(MapRuntime.activeProvider).stopReport("periodic_location_report")
    }

    override fun release() {
        MapFacade.locationService(MapRuntime.activeProvider).release()
    }

    override fun setOptions(options: MapLocationOptions) {
        MapFacade.applyLocationOptions(options)
    }

    override fun addListener(listener: LocationService.Listener) {
        MapFacade.locationService(MapRuntime.activeProvider).addListener(listener)
    }

    override fun removeListener(listener: LocationService.Listener) {
        MapFacade.removeLocationListener(listener)
    }

    override suspend fun searchPlaces(keyword: String, city: String?, pageNum: Int): GeoPoiSearchResult {
        // Page size is fixed at 20 results and pageNum selects the page. createGeoService is
        // called again on every search.
        return MapRuntime.withProvider(MapRuntime.activeProvider) { it.createGeoService() }
            .searchPoi(20, pageNum, keyword, city)
    }

    override suspend fun reverseGeocode(location: GeoPoint): GeoReverseGeocodeResult {
        return MapRuntime.withProvider(MapRuntime.activeProvider) { it.createGeoService() }
            .reverseGeocode(location)
    }

    override suspend fun planRoute(request: RoutePlanRequest): RoutePlanResult {
        return MapRuntime.withProvider(MapRuntime.activeProvider) { it.createRouteService() }
            .planRoute(request)
    }

    override val downloadedMaps: List<OfflineMapRegion>
        get() = MapFacade.offlineMapService(MapRuntime.activeProvider).downloadedMaps()

    override val downloadingMaps: List<OfflineMapRegion>
        get() = MapFacade.offlineMapService(MapRuntime.activeProvider).downloadingMaps()

    override val cityList: List<OfflineMapRegion>
        get() = MapFacade.offlineMapService(MapRuntime.activeProvider).cityList()

    override fun startDownload(id: String) {
        MapFacade.offlineMapService(MapRuntime.activeProvider).start(id)
    }

    override fun pauseDownload(id: String) {
        MapFacade.offlineMapService(MapRuntime.activeProvider).pause(id)
    }

    override fun cancelMapDownload(id: String) {
        MapFacade.offlineMapService(MapRuntime.activeProvider).cancel(id)
    }

    override fun deleteMap(id: String) {
        MapFacade.offlineMapService(MapRuntime.activeProvider).remove(id)
    }

    override fun addListener(listener: OfflineMapService.Listener) {
        MapFacade.offlineMapService(MapRuntime.activeProvider).addListener(listener)
    }

    override fun removeListener(listener: OfflineMapService.Listener) {
        MapFacade.offlineMapService(MapRuntime.activeProvider).removeListener(listener)
    }
}
