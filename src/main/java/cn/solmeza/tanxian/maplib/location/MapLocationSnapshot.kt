package cn.solmeza.tanxian.maplib.location

import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapProviderType

/**
 * receivedAtMillis defaults to the updatedAtMillis passed in, so the two match unless set
 * separately; with neither given, both are 0.
 */
data class MapLocationSnapshot(
    val providerType: MapProviderType,
    val province: String,
    val address: String,
    val point: GeoPoint,
    val altitude: Double = 0.0,
    val source: LocationSnapshotSource,
    val freshness: LocationSnapshotFreshness,
    val updatedAtMillis: Long = 0L,
    val horizontalAccuracyMeters: Float? = null,
    val speedMetersPerSecond: Float? = null,
    val bearingDegrees: Float? = null,
    val satelliteCount: Int? = null,
    val fixSource: MapLocationFixSource = MapLocationFixSource.UNKNOWN,
    val isReused: Boolean = false,
    val isCached: Boolean = false,
    val isLastKnown: Boolean = false,
    val isMock: Boolean = false,
    val errorCode: Int? = null,
    val errorMessage: String? = null,
    val receivedAtMillis: Long = updatedAtMillis,
)
