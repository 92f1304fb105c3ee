/*
 * A cluster of markers drawn as one, with its centre, size, members and merged overlay keys.
 */
package cn.solmeza.tanxian.maplib.overlay.cluster

import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapMarkerSpec

data class MapCluster(
    val id: String,
    val position: GeoPoint,
    val count: Int,
    val items: List<MapMarkerSpec>,
    val overlayKeys: Set<Any?>,
)
