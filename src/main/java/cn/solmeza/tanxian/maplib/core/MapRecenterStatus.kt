package cn.solmeza.tanxian.maplib.core

/** Outcome of a recenter request: moved onto the user, waiting for a fresh fix, or no usable fix. */
enum class MapRecenterStatus { CENTERED, REFRESHING, UNAVAILABLE }
