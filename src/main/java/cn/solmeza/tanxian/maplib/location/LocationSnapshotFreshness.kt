package cn.solmeza.tanxian.maplib.location

/** LIVE: a fix from the provider; EMPTY: no fix yet; PLACEHOLDER: the preview provider's fixed point. */
enum class LocationSnapshotFreshness { LIVE, EMPTY, PLACEHOLDER }
