/*
 * Checks MapClusterEngine's merge rules with a projection that maps latitude to screen y and
 * returns null for latitude 0.
 */
package cn.solmeza.tanxian.maplib.overlay.cluster

import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapMarkerSpec
import org.junit.Assert.assertEquals
import org.junit.Test

class MapClusterEngineTest {

    @Test
    fun nearbyClusterableMarkersOfOneGroupMerge() {
        fun marker(id: String, lat: Double, group: String? = null, clusterable: Boolean = true) =
            MapMarkerSpec(id = id, position = GeoPoint(lat, 120.0), clusterable = clusterable, clusterGroupKey = group)
        // Screen y is 1000 px per degree; 96 px is the merge radius.
        val specs = listOf(
            marker("fixed", 30.0, clusterable = false),
            marker("a", 30.0),
            marker("b", 30.09),
            marker("far", 30.5),
            marker("other", 30.01, group = "sos"),
            marker("hidden", 0.0),
        )
        val result = MapClusterEngine().clusterMarkers(specs) { point ->
            if (point.latitude == 0.0) null else ScreenPoint(0, (point.latitude * 1000).toInt())
        }
        // a and b are 90 px apart, inside 96, so they merge. other is 10 px from a but in group
        // sos, far is 500 px away, fixed is not clusterable, and hidden has no screen point.
        assertEquals(listOf("cluster_a_b"), result.clusters.map { it.id })
        // The cluster sits at the mean of its members: (30.0 + 30.09) / 2 = 30.045.
        assertEquals(GeoPoint(30.045, 120.0), result.clusters.single().position)
        assertEquals(listOf("fixed", "far", "other", "hidden"), result.singleMarkers.map { it.id })
    }
}
