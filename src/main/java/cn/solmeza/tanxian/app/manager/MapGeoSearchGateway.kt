package cn.solmeza.tanxian.app.manager

import cn.solmeza.tanxian.maplib.core.GeoPoint

interface MapGeoSearchGateway {
    /**
     * Results are untyped, so callers cast the elements themselves.
     */
    suspend fun searchPlaces(keyword: String, city: String?, page: Int): List<*>
    suspend fun reverseGeocode(point: GeoPoint): Any?
}
