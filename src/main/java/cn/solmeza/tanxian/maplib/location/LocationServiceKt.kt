@file:JvmName("LocationServiceKt")

package cn.solmeza.tanxian.maplib.location

val MapLocationSnapshot.isLive: Boolean
    get() = freshness == LocationSnapshotFreshness.LIVE

/**
 * Only exactly (0, 0) counts as no fix; one zero coordinate still passes.
 */
fun MapLocationSnapshot.hasValidPoint(): Boolean =
    point.latitude != 0.0 || point.longitude != 0.0

/**
 * A usable fix: a point other than (0, 0), finite and inside the latitude/longitude ranges.
 */
fun isLocationValid(snapshot: MapLocationSnapshot): Boolean {
    val point = snapshot.point
    return snapshot.hasValidPoint() &&
        point.latitude.isFinite() && point.latitude in -90.0..90.0 &&
        point.longitude.isFinite() && point.longitude in -180.0..180.0
}

/**
 * Fresh means a live provider fix, not the empty or preview placeholder snapshot.
 */
fun isLocationFresh(snapshot: MapLocationSnapshot): Boolean = snapshot.isLive
