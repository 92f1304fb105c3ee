package cn.solmeza.tanxian.maplib.route

/** Declared in the order of AMap's truck size codes 1..4. */
enum class TruckSize { MINI, LIGHT, MEDIUM, HEAVY }
