package cn.solmeza.tanxian.maplib.fence

/** Fence state as reported by the provider broadcast (event codes 1..4). */
enum class MapGeoFenceStatus { IN, OUT, STAYED, LOCATION_FAILED, UNKNOWN }
