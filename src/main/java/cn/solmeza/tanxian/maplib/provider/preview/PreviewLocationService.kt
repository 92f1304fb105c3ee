/*
 * Supplies locations from the platform LocationManager without a map SDK. start registers one
 * listener for the GPS, network and fused providers the device has, then pushes the current
 * snapshot to every listener. Each platform fix becomes a REALTIME snapshot that is stored and
 * pushed the same way. Until a fix arrives, snapshot is a placeholder at 0,0 and the service
 * reports itself unsupported and unavailable. stop and release unregister but keep the last fix.
 */
package cn.solmeza.tanxian.maplib.provider.preview

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapProviderType
import cn.solmeza.tanxian.maplib.core.MapRuntime
import cn.solmeza.tanxian.maplib.location.LocationService
import cn.solmeza.tanxian.maplib.location.LocationService.Listener
import cn.solmeza.tanxian.maplib.location.LocationSnapshotFreshness
import cn.solmeza.tanxian.maplib.location.LocationSnapshotSource
import cn.solmeza.tanxian.maplib.location.MapLocationFixSource
import cn.solmeza.tanxian.maplib.location.MapLocationOptions
import cn.solmeza.tanxian.maplib.location.MapLocationSnapshot
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Passes on the fixes of the platform's own LocationManager (GPS, network, fused). Until one has come it reports itself
 * unavailable and unsupported and only replays a placeholder snapshot.
 */
internal class PreviewLocationService(
    private val providerType: MapProviderType,
) : LocationService {
    override fun getDefaultOptions(): MapLocationOptions = MapLocationOptions.defaultOptions()

    /**
     * Becomes true at the first fix and stays true through stop; only a switch to another
     * LocationManager in start clears it.
     */
    override fun isAvailable(): Boolean = isSupported
    override val isSupported: Boolean
        get() = platformFix != null

    /** The newest platform fix; null before the first. */
    @Volatile
    private var platformFix: MapLocationSnapshot? = null

    /** The platform's location manager that the fixes come from, and whether this service is registered with it. */
    private var platform: LocationManager? = null
    /**
     * True only when every provider request succeeded; start retries while it is false.
     */
    private var registered = false

    /**
     * A single instance, so one removeUpdates call withdraws it from all providers.
     */
    private val platformListener = LocationListener { location -> onPlatformLocation(location) }

    override val snapshot: MapLocationSnapshot
        get() = platformFix ?: placeholder

    private val placeholder: MapLocationSnapshot = MapLocationSnapshot(
        providerType = providerType,
        province = "",
        address = "",
        point = GeoPoint(0.0, 0.0),
        source = LocationSnapshotSource.PREVIEW_PLACEHOLDER,
        freshness = LocationSnapshotFreshness.PLACEHOLDER,
    )

    override fun getCurrentLocation(): MapLocationSnapshot? = getLastLocation()

    /**
     * Copy-on-write: duplicates are ignored, and a listener may add or remove listeners during a
     * callback without disturbing the loop.
     */
    private val listeners = CopyOnWriteArraySet<Listener>()

    override fun addListener(listener: Listener) {
        listeners += listener
    }

    override fun removeListener(listener: Listener) {
        listeners -= listener
    }

    /**
     * Also drops listeners added with addListener; passing null leaves none.
     */
    override fun setListener(listener: Listener?) {
        listeners.clear()
        if (listener != null) {
            listeners += listener
        }
    }

    /**
     * Options are ignored; the update interval and distance are fixed in start.
     */
    override fun setOptions(options: MapLocationOptions) = Unit

    /**
     * Registers with the platform's location providers (without a location permission the platform refuses, and a
     * later start tries again; another platform, as a new application context has, drops the old one's fix), then
     * delivers the current snapshot synchronously, once per call, to each listener.
     */
    override fun start() {
        val manager = MapRuntime.applicationContext?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        // Skips registration when this manager is already registered, and also when the context or
        // service is missing; listeners are still notified below in every case.
        if (manager != null && (manager !== platform || !registered)) {
            if (manager !== platform) {
                stop()
                platform = manager
                platformFix = null
            }
            // A missing location permission throws here. onFailure removes the listener from any
            // provider already registered, so no partial registration survives and registered
            // stays false.
            runCatching {
                // Updates arrive at most every 1000 ms, with no minimum distance, and are
                // delivered on the main looper.
                listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER)
                    .filter { it in manager.allProviders }
                    .forEach { manager.requestLocationUpdates(it, 1000L, 0f, platformListener, Looper.getMainLooper()) }
                registered = true
            }.onFailure { manager.removeUpdates(platformListener) }
        }
        // Runs synchronously on the caller's thread and sends the placeholder if no fix has come
        // yet.
        listeners.forEach { listener -> listener.onLocationChanged(snapshot) }
    }

    override fun startNow() = start()

    override fun stop() {
        platform?.removeUpdates(platformListener)
        registered = false
    }

    override fun release() = stop()

    private fun onPlatformLocation(location: Location) {
        val fix = MapLocationSnapshot(
            providerType = providerType,
            province = "",
            address = "",
            point = GeoPoint(location.latitude, location.longitude),
            altitude = location.altitude,
            source = LocationSnapshotSource.REALTIME,
            freshness = LocationSnapshotFreshness.LIVE,
            updatedAtMillis = location.time,
            horizontalAccuracyMeters = location.accuracy.takeIf { location.hasAccuracy() },
            speedMetersPerSecond = location.speed.takeIf { location.hasSpeed() },
            bearingDegrees = location.bearing.takeIf { location.hasBearing() },
            fixSource = when (location.provider) {
                // The fused provider and any other provider name map to UNKNOWN.
                LocationManager.GPS_PROVIDER -> MapLocationFixSource.GPS
                LocationManager.NETWORK_PROVIDER -> MapLocationFixSource.NETWORK
                else -> MapLocationFixSource.UNKNOWN
            },
            isMock = location.isMock,
            receivedAtMillis = System.currentTimeMillis(),
        )
        // Stored before notifying, so a listener that reads snapshot sees this fix.
        platformFix = fix
        listeners.forEach { listener -> listener.onLocationChanged(fix) }
    }

    companion object
}
