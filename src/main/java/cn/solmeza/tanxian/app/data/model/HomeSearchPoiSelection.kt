/*
 * Holds a point picked in home search with its origin, a display name that falls back to the
 * trimmed address when the name is blank, and a check for usable coordinates.
 */
package cn.solmeza.tanxian.app.data.model

import cn.solmeza.tanxian.maplib.core.GeoPoint

data class HomeSearchPoiSelection(
    val name: String,
    val address: String,
    val distance: String,
    val latitude: Double,
    val longitude: Double,
    val source: HomeSearchPoiSource
) {
    val displayName: String
        get() = name.trim().ifBlank { address.trim() }

    val trimmedAddress: String
        get() = address.trim()

    /**
     * Rejects a blank display name, out-of-range values and the exact (0.0, 0.0) pair; (0.0, 10.0)
     * still passes.
     */
    val hasValidLocation: Boolean
        get() = displayName.isNotBlank() &&
            latitude in -90.0..90.0 &&
            longitude in -180.0..180.0 &&
            !(latitude == EMPTY_COORDINATE && longitude == EMPTY_COORDINATE)

    fun toGeoPoint(): GeoPoint = GeoPoint(latitude = latitude, longitude = longitude)

    companion object {
        private const val EMPTY_COORDINATE = 0.0
    }
}
