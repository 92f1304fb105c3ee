/*
 * Builds the preview provider: one set of in-memory services, plus a PreviewMapController for each
 * createController call. A single PreviewLocationService is created per factory and handed to the
 * geo service and to every controller, so all of them share one location source. Capabilities are
 * reported as all false, and attachContext does nothing.
 */
package cn.solmeza.tanxian.maplib.provider.preview

import android.content.Context

import cn.solmeza.tanxian.maplib.core.MapCapabilities
import cn.solmeza.tanxian.maplib.core.MapController
import cn.solmeza.tanxian.maplib.core.MapControllerOptions
import cn.solmeza.tanxian.maplib.core.MapProviderFactory
import cn.solmeza.tanxian.maplib.core.MapProviderType
import cn.solmeza.tanxian.maplib.fence.MapGeoFenceAction
import cn.solmeza.tanxian.maplib.geo.GeoService
import cn.solmeza.tanxian.maplib.location.LocationService
import cn.solmeza.tanxian.maplib.navigation.NavigationStatus
import cn.solmeza.tanxian.maplib.offline.OfflineMapService
import cn.solmeza.tanxian.maplib.route.RouteService
import cn.solmeza.tanxian.maplib.tool.MapToolMode
import cn.solmeza.tanxian.maplib.tool.createDefaultSession

class PreviewMapProviderFactory(
    override val providerType: MapProviderType,
    private val providerKey: String
) : MapProviderFactory {
    /**
     * Shared by the geo service and all controllers from this factory, so they observe the same
     * location updates.
     */
    private val locationService = PreviewLocationService(providerType)
    private val geoService = PreviewGeoService(providerType, locationService)
    private val routeService = PreviewRouteService()
    private val navigationListeners = mutableListOf<Any>()
    private val fenceActions = setOf(MapGeoFenceAction.ENTER, MapGeoFenceAction.EXIT, MapGeoFenceAction.STAYED)
    private var navigationStatus = NavigationStatus()
    private val offlineMapService = PreviewOfflineMapService()
    private var toolMode = MapToolMode.NONE
    private var toolSession = createDefaultSession()
    /**
     * Passes 27 positional false values, so no capability is reported as available.
     */
    override val capabilities = MapCapabilities(
        false, false, false, false, false, false, false, false, false,
        false, false, false, false, false, false, false, false, false,
        false, false, false, false, false, false, false, false, false
    )

    override fun attachContext(context: Context) = Unit

    override fun getLocationService(): LocationService = locationService

    override fun getGeoService(): GeoService = geoService

    override fun getRouteService(): RouteService = routeService

    override fun getOfflineMapService(): OfflineMapService = offlineMapService

    /**
     * Each call builds a new controller. The factory's providerKey becomes its label, and all
     * controllers share the same location service and capabilities.
     */
    override fun createController(options: MapControllerOptions): MapController {
        return PreviewMapController(
            providerType = providerType,
            providerLabel = providerKey,
            locationService = locationService,
            capabilities = capabilities
        )
    }
}
