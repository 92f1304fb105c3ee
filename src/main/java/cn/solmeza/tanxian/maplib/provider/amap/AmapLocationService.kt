/*
 * Wraps the AMap location client as a LocationService. Starts and stops are tagged with a reason
 * kept in ownerRegistry, and the client stops only when the last reason is removed. The client is
 * built lazily on the first permitted start, using options from toClientOption and an
 * AmapLocationCallback given this service; listeners, options and lastSnapshot are internal
 * @JvmField fields that such module code can reach. Snapshot getters all read lastSnapshot, with
 * emptySnapshot as the non-null fallback.
 */
package cn.solmeza.tanxian.maplib.provider.amap

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapProviderType
import cn.solmeza.tanxian.maplib.location.LocationService
import cn.solmeza.tanxian.maplib.location.LocationSnapshotFreshness
import cn.solmeza.tanxian.maplib.location.LocationSnapshotSource
import cn.solmeza.tanxian.maplib.location.MapLocationAccuracyMode
import cn.solmeza.tanxian.maplib.location.MapLocationOptions
import cn.solmeza.tanxian.maplib.location.MapLocationSnapshot
import cn.solmeza.tanxian.maplib.location.hasValidPoint

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption

import java.util.concurrent.CopyOnWriteArraySet

import unnamed.AmapLocationCallback

/**
 * 高德定位服务封装。
 */
class AmapLocationService(private val context: Context) : LocationService {

    @JvmField
    internal val listeners = CopyOnWriteArraySet<LocationService.Listener>()
    private val ownerRegistry = AmapLocationOwnerRegistry()
    private var client: AMapLocationClient? = null
    @JvmField
    internal var options: MapLocationOptions = MapLocationOptions.defaultOptions()
    @JvmField
    internal var lastSnapshot: MapLocationSnapshot? = null
    /**
     * Placeholder with source NONE and freshness EMPTY, returned by snapshot before any location
     * is stored; isSupported reads lastSnapshot, so this never counts as a fix.
     */
    @JvmField
    internal val emptySnapshot = MapLocationSnapshot(
        MapProviderType.AMAP,
        "",
        "",
        GeoPoint(0.0, 0.0),
        source = LocationSnapshotSource.NONE,
        freshness = LocationSnapshotFreshness.EMPTY
    )

    override fun addListener(listener: LocationService.Listener) {
        listeners += listener
    }

    override fun removeListener(listener: LocationService.Listener) {
        listeners -= listener
    }

    /**
     * Replaces every registered listener; null just clears them.
     */
    override fun setListener(listener: LocationService.Listener?) {
        listeners.clear()
        if (listener != null) {
            listeners += listener
        }
    }

    @Synchronized
    override fun startWithReason(reason: String) {
        // The reason is recorded before the permission check, so a later stop with the same reason
        // still removes it. Fine or coarse permission is enough, and the isStarted check keeps a
        // second owner from restarting a running client.
        ownerRegistry.addOwner(reason)
        val hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (!hasPermission) {
            return
        }
        val activeClient = ensureClient()
        if (!activeClient.isStarted) {
            activeClient.startLocation()
        }
    }

    @Synchronized
    fun restartWithReason(reason: String) {
        ownerRegistry.addOwner(reason)
        val hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (!hasPermission) {
            return
        }
        val activeClient = ensureClient()
        // Unlike startWithReason, a running client is stopped and started again.
        if (activeClient.isStarted) {
            activeClient.stopLocation()
        }
        activeClient.startLocation()
    }

    @Synchronized
    override fun stopWithReason(reason: String) {
        // Location stops only once the last owner has been released
        val shouldStop = synchronized(ownerRegistry) {
            // remove returns false for a reason never added, so it cannot stop the client. With
            // owners {a, b}, stopping a keeps the client running and stopping b stops it. This
            // lock is the monitor addOwner's @Synchronized uses.
            ownerRegistry.owners.remove(reason) && ownerRegistry.owners.isEmpty()
        }
        if (shouldStop) {
            // The client is stopped, not released, so a later start reuses it.
            client?.stopLocation()
        }
    }

    override fun start() {
        // start and stop share one fixed reason, counted alongside any named reasons.
        startWithReason("location_service_default")
    }

    override fun stop() {
        stopWithReason("location_service_default")
    }

    fun restart() {
        restartWithReason("location_service_default")
    }

    override val snapshot: MapLocationSnapshot
        get() = lastSnapshot ?: emptySnapshot

    override fun getCurrentLocation(): MapLocationSnapshot = snapshot

    /**
     * These accessors return the same nullable field, unlike the non-null getCurrentLocation.
     */
    override fun getLastLocation(): MapLocationSnapshot? = lastSnapshot

    fun getLatestLocation(): MapLocationSnapshot? = lastSnapshot

    fun getLastKnownLocation(): MapLocationSnapshot? = lastSnapshot

    fun clearLastLocation() {
        // Afterwards snapshot returns the placeholder and isSupported is false until a new
        // snapshot is stored.
        lastSnapshot = null
    }

    override fun getDefaultOptions(): MapLocationOptions = options

    override fun setOptions(options: MapLocationOptions) {
        // Options are stored normalized, and turning mock off drops a stored mock snapshot. A
        // running client is stopped, given the new option and restarted; without a client,
        // ensureClient applies the stored options later.
        this.options = options.normalized()
        if (!this.options.mockEnabled) {
            val snapshot = lastSnapshot
            if (snapshot != null && snapshot.isMock) {
                lastSnapshot = null
            }
        }
        val clientOption = toClientOption(this.options)
        client?.let { activeClient ->
            val wasStarted = activeClient.isStarted
            if (wasStarted) {
                activeClient.stopLocation()
            }
            activeClient.setLocationOption(clientOption)
            if (wasStarted) {
                activeClient.startLocation()
            }
        }
    }

    override fun isAvailable(): Boolean = isSupported

    override val isSupported: Boolean
        get() {
            val snapshot = lastSnapshot
            // True only once a stored snapshot passes hasValidPoint.
            return snapshot != null && snapshot.hasValidPoint()
        }

    private fun ensureClient(): AMapLocationClient {
        // Only called from synchronized methods, so each service creates at most one client.
        client?.let { return it }
        MapsPrivacyInitializer.setUpMaps(context)
        return AMapLocationClient(context).apply {
            setLocationOption(toClientOption(options))
            setLocationListener(AmapLocationCallback(this@AmapLocationService))
            client = this
        }
    }

    companion object {
        internal fun toClientOption(options: MapLocationOptions): AMapLocationClientOption {
            // Normalizes again so raw options can be passed in; location is continuous rather than
            // one-shot, and GPS is not preferred.
            val normalized = options.normalized()
            return AMapLocationClientOption().apply {
                setLocationMode(
                    when (normalized.accuracyMode) {
                        MapLocationAccuracyMode.HIGH_ACCURACY -> AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                        MapLocationAccuracyMode.LOW_POWER -> AMapLocationClientOption.AMapLocationMode.Battery_Saving
                        MapLocationAccuracyMode.DEVICE_ONLY -> AMapLocationClientOption.AMapLocationMode.Device_Sensors
                    }
                )
                setNeedAddress(normalized.needAddress)
                setOnceLocation(false)
                setOnceLocationLatest(false)
                setInterval(normalized.intervalMillis)
                setWifiScan(normalized.wifiScan)
                setLocationCacheEnable(normalized.cacheEnabled)
                setMockEnable(normalized.mockEnabled)
                setGpsFirst(false)
                setSensorEnable(normalized.sensorEnabled)
                // A distance filter is set only when positive; 0 leaves the option's own setting.
                if (normalized.distanceFilterMeters > 0f) {
                    setDeviceModeDistanceFilter(normalized.distanceFilterMeters)
                }
            }
        }
    }

}
