package cn.solmeza.tanxian.maplib.geo

import cn.solmeza.tanxian.maplib.core.GeoPoint

public interface GeoService {
    /**
     * Wraps fetchPoi in a PROVIDER success and builds no fallback, so exceptions from fetchPoi
     * propagate.
     */
    public suspend fun searchPoiResult(
        keyword: String,
        city: String? = null,
        pageSize: Int = 20,
        pageNumber: Int = 0,
    ): MapServiceResult<List<MapPoi>> {
        return MapServiceResult.fromProvider(fetchPoi(keyword, city, pageSize, pageNumber))
    }

    public suspend fun fetchPoi(
        keyword: String,
        city: String? = null,
        pageSize: Int = 20,
        pageNumber: Int = 0,
    ): List<MapPoi>

    /**
     * Reports PROVIDER success even when fetchReverseGeocode returns null.
     */
    public suspend fun reverseGeocodeResult(point: GeoPoint): MapServiceResult<ReverseGeocodeResult?> {
        return MapServiceResult.fromProvider(fetchReverseGeocode(point))
    }

    public suspend fun fetchReverseGeocode(point: GeoPoint): ReverseGeocodeResult?
}
