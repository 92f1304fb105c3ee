package cn.solmeza.tanxian.app.data.repository

import cn.solmeza.tanxian.maplib.core.GeoPoint
import javax.inject.Inject

/**
 * Builds the points of the official route recommendation map.
 */
class HomeOfficialRouteSceneAssembler @Inject constructor() {
    companion object {
        /** Missing, non-finite, out-of-range and exact (0, 0) coordinates give null. */
        fun createGeoPoint(lat: Double?, lng: Double?): GeoPoint? {
            if (lat == null || lng == null || !lat.isFinite() || !lng.isFinite()) return null
            if (lat !in -90.0..90.0 || lng !in -180.0..180.0 || (lat == 0.0 && lng == 0.0)) return null
            return GeoPoint(latitude = lat, longitude = lng)
        }
    }
}
