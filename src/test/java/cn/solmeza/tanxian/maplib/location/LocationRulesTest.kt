/*
 * Checks the two location rules: freshness accepts only LIVE snapshots, and validity rejects the
 * 0,0 point, out-of-range coordinates and NaN.
 */
package cn.solmeza.tanxian.maplib.location

import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapProviderType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LocationRulesTest {

    /**
     * Only point and freshness vary; the other fields stay fixed so they cannot sway the result.
     */
    private fun snapshot(point: GeoPoint, freshness: LocationSnapshotFreshness) = MapLocationSnapshot(
        providerType = MapProviderType.AMAP,
        province = "",
        address = "",
        point = point,
        source = LocationSnapshotSource.REALTIME,
        freshness = freshness,
    )

    @Test
    fun onlyLiveFixesAreFresh() {
        assertTrue(isLocationFresh(snapshot(GeoPoint(30.0, 120.0), LocationSnapshotFreshness.LIVE)))
        assertFalse(isLocationFresh(snapshot(GeoPoint(30.0, 120.0), LocationSnapshotFreshness.PLACEHOLDER)))
        assertFalse(isLocationFresh(snapshot(GeoPoint(30.0, 120.0), LocationSnapshotFreshness.EMPTY)))
    }

    @Test
    fun zeroPointAndOutOfRangeFixesAreNotValid() {
        // A zero latitude on its own passes; the point is rejected when both coordinates are zero.
        assertTrue(isLocationValid(snapshot(GeoPoint(0.0, 120.0), LocationSnapshotFreshness.LIVE)))
        assertFalse(isLocationValid(snapshot(GeoPoint(0.0, 0.0), LocationSnapshotFreshness.LIVE)))
        // 95° lies outside the ±90° latitude range.
        assertFalse(isLocationValid(snapshot(GeoPoint(95.0, 120.0), LocationSnapshotFreshness.LIVE)))
        assertFalse(isLocationValid(snapshot(GeoPoint(Double.NaN, 120.0), LocationSnapshotFreshness.LIVE)))
    }
}
