package cn.solmeza.tanxian.maplib.location

internal val MapLocationSnapshot.isLive: Boolean
    get() = freshness == LocationSnapshotFreshness.LIVE

/**
 * Only exactly (0, 0) counts as no fix; one zero coordinate still passes.
 */
internal val MapLocationSnapshot.hasValidPoint: Boolean
    get() = point.latitude != 0.0 || point.longitude != 0.0
