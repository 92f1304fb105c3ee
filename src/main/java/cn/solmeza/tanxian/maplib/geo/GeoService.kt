package cn.solmeza.tanxian.maplib.geo

import cn.solmeza.tanxian.maplib.core.GeoPoint

public interface GeoService {
    /**
     * Wraps searchPoi in a PROVIDER success and builds no fallback, so exceptions from searchPoi
     * propagate.
     */
    public suspend fun searchPoiResult(
        pageNum: Int,
        pageSize: Int,
        keyword: String,
        city: String?,
    ): MapServiceResult<List<MapPoi>> {
        return MapServiceResult.fromProvider(searchPoi(pageNum, pageSize, keyword, city))
    }

    public suspend fun searchPoi(
        pageNum: Int,
        pageSize: Int,
        keyword: String,
        city: String?,
    ): List<MapPoi>

    /**
     * Reports PROVIDER success for whatever reverseGeocode returns.
     */
    public suspend fun reverseGeocodeResult(point: GeoPoint): MapServiceResult<ReverseGeocodeResult> {
        return MapServiceResult.fromProvider(reverseGeocode(point))
    }

    public suspend fun reverseGeocode(point: GeoPoint): ReverseGeocodeResult

    /**
     * The searches below default to no results, for providers without them.
     */
    public suspend fun geocode(address: String, city: String): List<GeocodeAddressResult> = emptyList()

    public suspend fun searchInputTips(text: String, city: String): List<InputTip> = emptyList()

    public suspend fun searchDistrict(keyword: String): List<String> = emptyList()

    public suspend fun searchBusStations(keyword: String, city: String): List<String> = emptyList()

    public suspend fun searchWeather(adcode: String): WeatherLiveResult? = null
}
