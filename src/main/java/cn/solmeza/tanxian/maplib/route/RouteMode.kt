package cn.solmeza.tanxian.maplib.route

/**
 * Travel mode. Internal navigation takes the first three (walking, riding, driving) by ordinal.
 * DRIVE_PLAN is AMap's future-time driving plan.
 */
enum class RouteMode { WALK, RIDE, DRIVE, BUS, TRUCK, DRIVE_PLAN }
