package cn.solmeza.tanxian.maplib.provider.preview

import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapProviderType
import cn.solmeza.tanxian.maplib.location.LocationService
import cn.solmeza.tanxian.maplib.location.LocationService.Listener
import cn.solmeza.tanxian.maplib.location.LocationSnapshotFreshness
import cn.solmeza.tanxian.maplib.location.LocationSnapshotSource
import cn.solmeza.tanxian.maplib.location.MapLocationOptions
import cn.solmeza.tanxian.maplib.location.MapLocationSnapshot
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Reports itself unavailable and unsupported. It only replays a placeholder snapshot.
 */
internal class PreviewLocationService(
    providerType: MapProviderType,
) : LocationService {
    override fun getDefaultOptions(): MapLocationOptions = MapLocationOptions.defaultOptions()

    override fun isAvailable(): Boolean = false
    override val isSupported: Boolean
        get() = false
    /**
     * Fixed at construction at 0,0 with an empty province and address, so preview geo results use
     * their fallbacks.
     */
    override val snapshot: MapLocationSnapshot = MapLocationSnapshot(
        providerType = providerType,
        province = "",
        address = "",
        point = GeoPoint(0.0, 0.0),
        source = LocationSnapshotSource.PREVIEW_PLACEHOLDER,
        freshness = LocationSnapshotFreshness.PLACEHOLDER,
    )

    override fun getCurrentLocation(): MapLocationSnapshot? = getLastLocation()

    /**
     * Duplicate adds are ignored, and start can iterate while a listener removes itself.
     */
    private val listeners = CopyOnWriteArraySet<Listener>()

    override fun addListener(listener: Listener) {
        listeners += listener
    }

    override fun removeListener(listener: Listener) {
        listeners -= listener
    }

    /**
     * Replaces every existing listener with the given one. Null clears them all.
     */
    override fun setListener(listener: Listener?) {
        listeners.clear()
        if (listener != null) {
            listeners += listener
        }
    }

    override fun setOptions(options: MapLocationOptions) = Unit

    /**
     * Delivers the same placeholder synchronously, once per call, to each listener.
     */
    override fun start() {
        listeners.forEach { listener -> listener.onLocationChanged(snapshot) }
    }

    override fun startNow() = start()

    override fun stop() = Unit

    override fun release() = Unit

    companion object
}
