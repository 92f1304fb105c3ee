/*
 * Defines a location source in which implementers supply snapshot, start and stop, and default
 * helpers route onto them. Every start variant ignores its tag or reason and ends in start(), and
 * stopWithReason ends in stop(). The snapshot getters return the current snapshot only while
 * isSupported holds, and null otherwise.
 */
package cn.solmeza.tanxian.maplib.location

interface LocationService {
    val snapshot: MapLocationSnapshot

    /**
     * Defaults to true, so getLastLocation and getCurrentLocation return the snapshot unless an
     * implementer overrides it.
     */
    val isSupported: Boolean
        get() = true

    fun start()

    fun stop()

    fun interface Listener {
        fun onLocationChanged(snapshot: MapLocationSnapshot)
    }

    fun startNow() {
        start()
    }

    fun startWithTag(tag: String) {
        startNow()
    }

    fun startWithReason(reason: String) {
        start()
    }

    fun stopWithReason(reason: String) {
        stop()
    }

    /**
     * The default ignores the options, so applyDefaultOptions does nothing unless this is
     * overridden.
     */
    fun setOptions(options: MapLocationOptions) {
    }

    fun getDefaultOptions(): MapLocationOptions {
        return MapLocationOptions.defaultOptions()
    }

    fun applyDefaultOptions() {
        setOptions(MapLocationOptions.defaultOptions())
    }

    /**
     * The default only forwards to the setListener hook.
     */
    fun addListener(listener: Listener) {
        setListener(listener)
    }

    /**
     * Replaces every listener with the given one; null leaves none.
     */
    fun setListener(listener: Listener?) {
    }

    fun removeListener(listener: Listener) {
    }

    fun release() {
    }

    fun getLastLocation(): MapLocationSnapshot? {
        val value = snapshot
        return if (isSupported) value else null
    }

    fun isAvailable(): Boolean {
        return isSupported
    }

    fun getLocationIfAvailable(): MapLocationSnapshot? {
        val value = snapshot
        return if (isAvailable()) value else null
    }

    fun getCurrentLocation(): MapLocationSnapshot? {
        return getLocationIfAvailable()
    }
}
