/*
 * Checks MapMeasureCalculator's distance, area, bearing and ring closing on simple shapes with
 * known answers.
 */
package cn.solmeza.tanxian.maplib.tool

import cn.solmeza.tanxian.maplib.core.GeoPoint
import org.junit.Assert.assertEquals
import org.junit.Test

class MapMeasureCalculatorTest {

    @Test
    fun oneDegreeOfLatitudeIsAboutOneHundredElevenKilometres() {
        val distance = MapMeasureCalculator.distanceBetween(GeoPoint(30.0, 120.0), GeoPoint(31.0, 120.0))
        // 111,319.5 m per degree matches an earth radius of about 6,378,137 m, within the 1 m
        // tolerance.
        assertEquals(111_319.5, distance, 1.0)
    }

    @Test
    fun areaOfSmallSquareAndBearingEast() {
        // About 1 km x 1 km at the equator.
        val d = 1000.0 / 111_319.49
        val square = listOf(GeoPoint(0.0, 0.0), GeoPoint(0.0, d), GeoPoint(d, d), GeoPoint(d, 0.0))
        assertEquals(1_000_000.0, MapMeasureCalculator.polygonArea(square), 1_000.0)
        assertEquals(90.0, MapMeasureCalculator.calculateBearing(listOf(GeoPoint(0.0, 0.0), GeoPoint(0.0, 1.0))), 1e-9)
        // Bearings are degrees clockwise from north: due east is 90 and due west is 270, not -90.
        assertEquals(270.0, MapMeasureCalculator.calculateBearing(listOf(GeoPoint(0.0, 1.0), GeoPoint(0.0, 0.0))), 1e-9)
    }

    @Test
    fun closeRingAddsTheFirstPointOnce() {
        val ring = MapMeasureCalculator.closeRing(listOf(GeoPoint(1.0, 1.0), GeoPoint(2.0, 2.0), GeoPoint(3.0, 1.0)))
        assertEquals(4, ring.size)
        // Closing a ring that is already closed returns it unchanged.
        assertEquals(ring, MapMeasureCalculator.closeRing(ring))
    }
}
