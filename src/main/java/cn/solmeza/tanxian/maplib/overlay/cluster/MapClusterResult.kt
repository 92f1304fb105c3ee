/*
 * The output of clustering: markers drawn alone, plus the formed clusters.
 */
package cn.solmeza.tanxian.maplib.overlay.cluster

import cn.solmeza.tanxian.maplib.core.MapMarkerSpec

data class MapClusterResult(
    val singleMarkers: List<MapMarkerSpec>,
    val clusters: List<MapCluster>,
)
