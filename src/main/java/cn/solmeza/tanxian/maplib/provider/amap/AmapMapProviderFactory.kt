/*
 * Supplies the AMap-backed map implementation. attachContext must run first: it loads the native
 * engine, stores the application context and sets up the SDK. After that, controllers and the
 * location, geo, route and offline services can be obtained. Each service is built once, on first
 * request, from the stored context, and every controller receives the same location service
 * instance.
 */
package cn.solmeza.tanxian.maplib.provider.amap

import android.content.Context
import cn.solmeza.tanxian.maplib.core.MapCapabilities
import cn.solmeza.tanxian.maplib.core.MapController
import cn.solmeza.tanxian.maplib.core.MapControllerOptions
import cn.solmeza.tanxian.maplib.core.MapProviderFactory
import cn.solmeza.tanxian.maplib.core.MapProviderType
import cn.solmeza.tanxian.maplib.geo.GeoService
import cn.solmeza.tanxian.maplib.location.LocationService
import cn.solmeza.tanxian.maplib.offline.OfflineMapService
import cn.solmeza.tanxian.maplib.route.RouteService

class AmapMapProviderFactory : MapProviderFactory {
    override val providerType: MapProviderType = MapProviderType.AMAP

    /**
     * Volatile so a context stored by attachContext on one thread is visible to service creation
     * on another.
     */
    @Volatile
    private var context: Context? = null
    /**
     * Kotlin's default lazy is synchronized, so only one instance is built. If requireContext
     * throws before attachContext has run, the lazy stays uninitialized, and a later request made
     * after attaching builds it.
     */
    private val locationServiceLazy = lazy { AmapLocationService(requireContext()) }
    private val geoServiceLazy = lazy { AmapGeoService(requireContext()) }
    private val routeServiceLazy = lazy { AmapRouteService(requireContext()) }
    private val navigationServiceLazy = lazy { AmapNavigationService() }
    private val offlineMapServiceLazy = lazy { AmapOfflineMapService(requireContext()) }

    /**
     * All 27 flags are true, and this one object is passed to every controller.
     */
    override val capabilities: MapCapabilities = MapCapabilities(
        true, true, true, true, true, true, true, true, true,
        true, true, true, true, true, true, true, true, true,
        true, true, true, true, true, true, true, true, true,
    )

    override fun attachContext(context: Context) {
        // The map and navigation engine is the SDK's native library. Where it can't load (as on a
        // JVM) this throws, so MapRuntime marks the provider failed and serves its preview.
        System.loadLibrary("AMapSDK_NAVI_v" + com.amap.api.maps.MapsInitializer.getVersion().replace('.', '_'))
        // Stored only after the library loads, so a failed load leaves this context unstored.
        this.context = context.applicationContext
        MapsPrivacyInitializer.setUpMaps(requireContext())
    }

    override fun createController(options: MapControllerOptions): MapController {
        return AmapMapController(
            locationService = locationServiceLazy.value,
            preferTextureSurface = options.preferTextureSurface,
            autoCenterOnFirstLocation = options.autoCenterOnFirstLocation,
            capabilities = capabilities,
        )
    }

    override fun getLocationService(): LocationService = locationServiceLazy.value

    override fun getGeoService(): GeoService = geoServiceLazy.value

    override fun getRouteService(): RouteService = routeServiceLazy.value

    override fun getOfflineMapService(): OfflineMapService = offlineMapServiceLazy.value

    fun requireContext(): Context {
        return requireNotNull(context) {
            "AmapMapProviderFactory has not been initialized with an application context."
        }
    }
}
