/*
 * decide runs a fixed sequence of checks on a location snapshot and returns a rejection from
 * reject for the first check that fails, or null when every check passes. The checks run in order:
 * point validity, realtime and live status, mock, cached or last known, coarse fix, then accuracy.
 * Within this object a decision is only ever built with accepted set to false.
 */
package cn.solmeza.tanxian.app.feature.roadbook

import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.location.LocationSnapshotFreshness
import cn.solmeza.tanxian.maplib.location.LocationSnapshotSource
import cn.solmeza.tanxian.maplib.location.MapLocationFixSource
import cn.solmeza.tanxian.maplib.location.MapLocationSnapshot
import kotlin.math.abs

/**
 * Filters raw realtime map fixes before they enter the road book track.
 */
internal object RoadBookTrackPointPolicy {
    /**
     * The limit is exclusive, so an accuracy of exactly 50 m passes and 50.1 m is rejected.
     */
    private const val POOR_ACCURACY_METERS = 50f

    fun decide(snapshot: MapLocationSnapshot): RoadBookTrackPointDecision? {
        if (!isValidGeoPoint(snapshot.point)) {
            return reject(snapshot, RoadBookTrackPointRejectionReason.INVALID_POINT)
        }
        // A fix must be both realtime and live, and failing either condition is reported as
        // NOT_REALTIME.
        if (snapshot.source != LocationSnapshotSource.REALTIME || snapshot.freshness != LocationSnapshotFreshness.LIVE) {
            return reject(snapshot, RoadBookTrackPointRejectionReason.NOT_REALTIME)
        }
        if (snapshot.isMock) {
            return reject(snapshot, RoadBookTrackPointRejectionReason.MOCK_LOCATION)
        }
        // Any one of the three cache signals is enough to reject the fix.
        if (snapshot.isCached || snapshot.isLastKnown || snapshot.fixSource == MapLocationFixSource.CACHE) {
            return reject(snapshot, RoadBookTrackPointRejectionReason.CACHED_OR_LAST_KNOWN)
        }
        if (snapshot.fixSource == MapLocationFixSource.COARSE) {
            return reject(snapshot, RoadBookTrackPointRejectionReason.COARSE_LOCATION)
        }

        val accuracy = snapshot.horizontalAccuracyMeters
        // Null, NaN, infinite, zero and negative accuracies are all reported as missing, so 0f
        // never reaches the 50 m comparison.
        if (accuracy == null || !accuracy.isFinite() || accuracy <= 0f) {
            return reject(snapshot, RoadBookTrackPointRejectionReason.MISSING_ACCURACY)
        }
        if (accuracy > POOR_ACCURACY_METERS) {
            return reject(snapshot, RoadBookTrackPointRejectionReason.POOR_ACCURACY)
        }

        // Null means no check objected, not that an accepted decision was built.
        return null
    }

    internal fun isValidGeoPoint(point: GeoPoint): Boolean {
        val latitude = point.latitude
        val longitude = point.longitude
        // NaN fails every comparison and an infinity exceeds MAX_VALUE, so non-finite coordinates
        // are rejected before the range checks.
        return abs(latitude) <= Double.MAX_VALUE &&
            abs(longitude) <= Double.MAX_VALUE &&
            latitude in -90.0..90.0 &&
            longitude in -180.0..180.0 &&
            !(latitude == 0.0 && longitude == 0.0)
    }

    /**
     * Only the accuracy is copied from the snapshot, so the elapsed time, distance and effective
     * minimum distance stay null.
     */
    internal fun reject(
        snapshot: MapLocationSnapshot,
        reason: RoadBookTrackPointRejectionReason
    ) = RoadBookTrackPointDecision(
        accepted = false,
        rejectionReason = reason,
        accuracyMeters = snapshot.horizontalAccuracyMeters
    )
}
