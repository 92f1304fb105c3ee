package cn.solmeza.tanxian.maplib.location

/** How the provider got the fix (AMap location types: 1 GPS, 2/3/5/6/7 network, 4/9 cache, 8 offline, 11 coarse). */
enum class MapLocationFixSource { UNKNOWN, GPS, NETWORK, CACHE, OFFLINE, COARSE }
