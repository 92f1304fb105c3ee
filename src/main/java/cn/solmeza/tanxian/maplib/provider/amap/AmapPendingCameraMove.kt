/*
 * Pairs a camera target point with an integer zoom level as value-compared data.
 */
package cn.solmeza.tanxian.maplib.provider.amap

import cn.solmeza.tanxian.maplib.core.GeoPoint

data class AmapPendingCameraMove(
    val target: GeoPoint,
    val zoom: Int,
)
