/*
 * Declares suspending map lookups: a paged keyword place search, optionally limited to a city, and
 * a reverse geocode of a point. Both return their data inside a MapServiceResult.
 */
package cn.solmeza.tanxian.app.manager

import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.geo.MapPoi
import cn.solmeza.tanxian.maplib.geo.MapServiceResult
import cn.solmeza.tanxian.maplib.geo.ReverseGeocodeResult

interface MapGeoSearchGateway {
    suspend fun searchPlaces(keyword: String, city: String?, pageNum: Int): MapServiceResult<List<MapPoi>>
    suspend fun reverseGeocode(location: GeoPoint): MapServiceResult<ReverseGeocodeResult>
}
