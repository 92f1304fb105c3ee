/*
 * Holds location request settings; the defaults are high accuracy, a 60-second interval, address
 * lookup and Wi-Fi scanning on, and the other flags off.
 */
package cn.solmeza.tanxian.maplib.location

data class MapLocationOptions(
    val accuracyMode: MapLocationAccuracyMode = MapLocationAccuracyMode.HIGH_ACCURACY,
    val intervalMillis: Long = 60_000L,
    val needAddress: Boolean = true,
    val onceLocation: Boolean = false,
    val latestOnceLocation: Boolean = false,
    val wifiScan: Boolean = true,
    val cacheEnabled: Boolean = false,
    val mockEnabled: Boolean = false,
    val gpsFirst: Boolean = false,
    val sensorEnabled: Boolean = false,
    val distanceFilterMeters: Float = 0f,
) {
    /**
     * Returns a copy with the interval raised to at least 1000 ms and the distance filter to at
     * least 0, so 200 becomes 1000 and -5f becomes 0f.
     */
    internal fun normalized(): MapLocationOptions {
        return copy(
            intervalMillis = intervalMillis.coerceAtLeast(1000L),
            distanceFilterMeters = distanceFilterMeters.coerceAtLeast(0f),
        )
    }

    companion object {
        fun defaultOptions(): MapLocationOptions = MapLocationOptions()
    }
}
