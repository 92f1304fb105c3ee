/*
 * Adapts the shared MapRuntime and MapFacade singletons to every app-side map gateway interface
 * through one injected singleton. initialize must run first: it stores the application context in
 * MapRuntime, attaches it to each registered provider factory and records failures per provider
 * type, which providerHealth reads later. Every other call looks up MapRuntime.activeProvider at
 * call time and forwards to that provider's location, geo, route or offline service. Switching the
 * active provider therefore redirects later calls without rebuilding this object. Geo and route
 * calls throw IllegalStateException when the provider returns no such service.
 */
package cn.solmeza.tanxian.app.manager

import android.content.Context
import android.location.LocationManager

import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapCapabilities
import cn.solmeza.tanxian.maplib.core.MapFacade
import cn.solmeza.tanxian.maplib.core.MapProviderHealth
import cn.solmeza.tanxian.maplib.core.MapProviderHealthStatus
import cn.solmeza.tanxian.maplib.core.MapRuntime
import cn.solmeza.tanxian.maplib.geo.MapPoi
import cn.solmeza.tanxian.maplib.geo.MapServiceResult
import cn.solmeza.tanxian.maplib.geo.ReverseGeocodeResult
import cn.solmeza.tanxian.maplib.location.LocationService
import cn.solmeza.tanxian.maplib.location.MapLocationOptions
import cn.solmeza.tanxian.maplib.location.MapLocationSnapshot
import cn.solmeza.tanxian.maplib.location.TrackStateStore
import cn.solmeza.tanxian.maplib.offline.MapOfflineProvinceGroup
import cn.solmeza.tanxian.maplib.offline.MapOfflineRegion
import cn.solmeza.tanxian.maplib.offline.OfflineMapService
import cn.solmeza.tanxian.maplib.route.RoutePlanRequest
import cn.solmeza.tanxian.maplib.route.RoutePlanResult

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import unnamed.MapLog

@Singleton
class MaplibRuntimeGateway @Inject constructor(
    @ApplicationContext private val appContext: Context
) : MapRuntimeGateway, MapGeoSearchGateway, MapRouteGateway, MapGeoFenceGateway, MapNavigationGateway, MapOfflineGateway, MapToolGateway {
    override fun initialize() {
        val applicationContext = appContext.applicationContext
        // Locking on MapRuntime keeps the context assignment, factory attachment and failure-map
        // updates from interleaving with any other block synchronized on MapRuntime, such as a
        // second initialize call.
        synchronized(MapRuntime) {
            MapRuntime.applicationContext = applicationContext.applicationContext
            for (factory in MapRuntime.factories.values) {
                // Each factory is attached inside its own runCatching, so one failing provider
                // does not stop the rest; success clears an earlier failure for that provider type
                // and failure replaces it, so calling initialize again retries every factory.
                runCatching {
                    val context = requireNotNull(MapRuntime.applicationContext) {
                        "MapRuntime has not been initialized with an application context."
                    }
                    factory.attachContext(context)
                }.onSuccess {
                    MapRuntime.initFailures.remove(factory.providerType)
                }.onFailure { error ->
                    MapRuntime.initFailures[factory.providerType] = error
                }
            }
            // The track state store is created only once, and later initialize calls keep the
            // existing instance.
            if (MapRuntime.trackStateStore == null) {
                val context = requireNotNull(MapRuntime.applicationContext) {
                    "MapRuntime has not been initialized with an application context."
                }
                MapRuntime.trackStateStore = TrackStateStore(context)
            }
        }
    }

    /**
     * Failures take priority over registration: a provider whose attach failed is DEGRADED with
     * the error message even though its factory is registered, a registered provider with no
     * recorded failure is ACTIVE, and anything else is UNREGISTERED; the boolean flag is true in
     * both non-active cases.
     */
    override val providerHealth: MapProviderHealth
        get() {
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

    override fun getCurrentLocation(): MapLocationSnapshot? =
        MapFacade.getLocationService(MapRuntime.activeProvider).getCurrentLocation()

    // True when the GPS or the network location provider of the device is enabled.
    override fun isRunning(): Boolean {
            // A null context means initialize has not run yet, so this logs and reports false
            // instead of throwing.
            val context = MapRuntime.applicationContext
            if (context == null) {
                MapLog.warn("MapRuntime has not been initialized with an application context.")
                return false
            }
            // A missing system service or one of another type also yields false.
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
            // Each provider probe turns an exception into false on its own, so a failing GPS check
            // still lets the network check decide, and vice versa.
            val gpsEnabled = runCatching {
                manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            }.getOrDefault(false)
            val networkEnabled = runCatching {
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            }.getOrDefault(false)
            return gpsEnabled || networkEnabled
        }

    override fun getOptions(): MapLocationOptions =
        MapFacade.getLocationService(MapRuntime.activeProvider).getDefaultOptions()

    override fun getLastLocation(): MapLocationSnapshot? =
        MapFacade.getLocationService(MapRuntime.activeProvider).getLastLocation()

    override fun startLocating() {
        MapFacade.getLocationService(MapRuntime.activeProvider).start()
    }

    override fun stopLocating() {
        MapFacade.getLocationService(MapRuntime.activeProvider).stop()
    }

    /**
     * Start and stop pass the same string, so the stop call names the same periodic report that
     * the start call tagged.
     */
    fun startPeriodicLocationReport() {
        MapFacade.getLocationService(MapRuntime.activeProvider).startWithTag("periodic_location_report")
    }

    fun stopPeriodicLocationReport() {
        MapFacade.getLocationService(MapRuntime.activeProvider).stopWithReason("periodic_location_report")
    }

    override fun release() {
        MapFacade.getLocationService(MapRuntime.activeProvider).release()
    }

    /**
     * Unlike the other location calls, this delegates to MapFacade.startLocation rather than to
     * the active provider's location service, and nothing is stored in this class.
     */
    override fun setOptions(options: MapLocationOptions) {
        MapFacade.startLocation(options)
    }

    override fun addListener(listener: LocationService.Listener) {
        MapFacade.getLocationService(MapRuntime.activeProvider).addListener(listener)
    }

    /**
     * Removal goes through MapFacade, while addListener registers directly on the active
     * provider's location service.
     */
    override fun removeListener(listener: LocationService.Listener) {
        MapFacade.removeLocationListener(listener)
    }

    /**
     * Results are requested 20 per page, with pageNum passed through unchanged.
     */
    override suspend fun searchPlaces(keyword: String, city: String?, pageNum: Int): MapServiceResult<List<MapPoi>> {
        return MapRuntime.withProvider(MapRuntime.activeProvider) { checkNotNull(it.getGeoService()) }
            .searchPoiResult(pageNum, 20, keyword, city)
    }

    override suspend fun reverseGeocode(location: GeoPoint): MapServiceResult<ReverseGeocodeResult> {
        return MapRuntime.withProvider(MapRuntime.activeProvider) { checkNotNull(it.getGeoService()) }
            .reverseGeocodeResult(location)
    }

    override suspend fun planRoute(request: RoutePlanRequest): RoutePlanResult {
        return MapRuntime.withProvider(MapRuntime.activeProvider) { checkNotNull(it.getRouteService()) }
            .planRoute(request)
    }

    /**
     * Each read queries the offline service again, so the list reflects the active provider at
     * that moment.
     */
    override val downloadedMaps: List<MapOfflineRegion>
        get() = MapFacade.getOfflineMapService(MapRuntime.activeProvider).getDownloadedRegions()

    override val downloadingMaps: List<MapOfflineRegion>
        get() = MapFacade.getOfflineMapService(MapRuntime.activeProvider).getActiveRegions()

    override val cityList: List<MapOfflineProvinceGroup>
        get() = MapFacade.getOfflineMapService(MapRuntime.activeProvider).groupRegionsByProvince()

    override fun startDownload(id: String) {
        MapFacade.getOfflineMapService(MapRuntime.activeProvider).startDownload(id)
    }

    override fun pauseDownload(id: String) {
        MapFacade.getOfflineMapService(MapRuntime.activeProvider).pauseDownload(id)
    }

    override fun cancelMapDownload(id: String) {
        MapFacade.getOfflineMapService(MapRuntime.activeProvider).cancelDownload(id)
    }

    override fun deleteMap(id: String) {
        MapFacade.getOfflineMapService(MapRuntime.activeProvider).remove(id)
    }

    override fun addListener(listener: OfflineMapService.Listener) {
        // Each offline map page adds its own listener and removes it again, so both tabs keep theirs.
        MapFacade.getOfflineMapService(MapRuntime.activeProvider).registerListener(listener)
    }

    /**
     * Removes from the same active-provider service the listener was registered on, so it only
     * matches if the active provider has not changed in between.
     */
    override fun removeListener(listener: OfflineMapService.Listener) {
        MapFacade.getOfflineMapService(MapRuntime.activeProvider).removeListener(listener)
    }
}
