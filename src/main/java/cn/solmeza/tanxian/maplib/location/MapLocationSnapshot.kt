/*
 * Captures one location reading: provider, address text, point and altitude, plus where it came
 * from and how fresh it is, with optional accuracy, motion and error details.
 */
package cn.solmeza.tanxian.maplib.location

import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapProviderType

data class MapLocationSnapshot(
    @JvmField val providerType: MapProviderType,
    @JvmField val province: String,
    @JvmField val address: String,
    @JvmField val point: GeoPoint,
    @JvmField val altitude: Double = 0.0,
    @JvmField val source: LocationSnapshotSource,
    @JvmField val freshness: LocationSnapshotFreshness,
    @JvmField val updatedAtMillis: Long = 0L,
    @JvmField val horizontalAccuracyMeters: Float? = null,
    @JvmField val speedMetersPerSecond: Float? = null,
    @JvmField val bearingDegrees: Float? = null,
    @JvmField val satelliteCount: Int? = null,
    @JvmField val fixSource: MapLocationFixSource = MapLocationFixSource.UNKNOWN,
    @JvmField val isReused: Boolean = false,
    @JvmField val isCached: Boolean = false,
    @JvmField val isLastKnown: Boolean = false,
    @JvmField val isMock: Boolean = false,
    @JvmField val errorCode: Int? = null,
    @JvmField val errorMessage: String? = null,
    @JvmField val receivedAtMillis: Long = updatedAtMillis,
)
