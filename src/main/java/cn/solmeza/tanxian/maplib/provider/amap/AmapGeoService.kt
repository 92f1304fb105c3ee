/*
 * Adapts the AMap search SDK to the project's GeoService interface. Each suspend method creates
 * one SDK search object, attaches a listener that turns the SDK callback into a MapServiceResult
 * through the resume function, and starts the asynchronous query inside
 * awaitAmapSdkResultWithDefaults. The search object lives in a local var that the cleanup lambda
 * reads, so detaching the listener can only reach it once the start lambda has assigned it.
 * Methods that return plain values unwrap data and replace null with an empty list or null.
 */
package cn.solmeza.tanxian.maplib.provider.amap

import android.content.Context
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.geo.GeoService
import cn.solmeza.tanxian.maplib.geo.GeocodeAddressResult
import cn.solmeza.tanxian.maplib.geo.MapPoi
import cn.solmeza.tanxian.maplib.geo.MapServiceResult
import cn.solmeza.tanxian.maplib.geo.ReverseGeocodeResult
import cn.solmeza.tanxian.maplib.geo.InputTip
import cn.solmeza.tanxian.maplib.geo.WeatherLiveResult
import com.amap.api.services.busline.BusStationQuery
import com.amap.api.services.busline.BusStationSearch
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.district.DistrictSearch
import com.amap.api.services.district.DistrictSearchQuery
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.poisearch.PoiSearch
import com.amap.api.services.weather.WeatherSearch
import com.amap.api.services.weather.WeatherSearchQuery

class AmapGeoService(
    val context: Context
) : GeoService {

    // 参数依次为：失败时的兜底数据、取消时的清理、注册监听并发起查询
    override suspend fun geocode(address: String, city: String): List<GeocodeAddressResult> {
        // Declared outside the lambdas so the cleanup lambda can reach the instance the start
        // lambda creates. It is still null if cleanup runs before creation or if geocodeSearch()
        // returned null.
        var search: GeocodeSearch? = null
        return awaitAmapSdkResultWithDefaults(
            { emptyList() },
            { search?.setOnGeocodeSearchListener(null) },
            { resume: (MapServiceResult<List<GeocodeAddressResult>>) -> Unit ->
                search = geocodeSearch()?.apply {
                    // The listener is attached before the query starts. If geocodeSearch()
                    // returned null, apply is skipped: no listener is registered, no query is
                    // sent, and resume is not called from here.
                    setOnGeocodeSearchListener(GeocodeResultListener(resume, this@AmapGeoService))
                    // Only the address is trimmed; city is passed unchanged.
                    getFromLocationNameAsyn(GeocodeQuery(address.trim(), city))
                }
            }
        ).data.orEmpty()
    }

    /**
     * Returns the wrapper itself rather than unwrapping data, so callers keep whatever
     * fromFallback or fromProvider recorded.
     */
    override suspend fun reverseGeocodeResult(point: GeoPoint): MapServiceResult<ReverseGeocodeResult> {
        var search: GeocodeSearch? = null
        return awaitAmapSdkResultWithDefaults(
            { reverseGeocodeFallback(point) },
            { search?.setOnGeocodeSearchListener(null) },
            { resume: (MapServiceResult<ReverseGeocodeResult>) -> Unit ->
                search = geocodeSearch()?.apply {
                    setOnGeocodeSearchListener(ReverseGeocodeResultListener(resume, this@AmapGeoService, point))
                    // Searches within 200 metres of the point, and treats the point as AMap
                    // coordinates (GeocodeSearch.AMAP).
                    getFromLocationAsyn(
                        RegeocodeQuery(LatLonPoint(point.latitude, point.longitude), 200f, GeocodeSearch.AMAP)
                    )
                }
            }
        )
    }

    /**
     * Uses the coordinate text only when data is null; a successful lookup with empty fields is
     * returned as is.
     */
    override suspend fun reverseGeocode(point: GeoPoint): ReverseGeocodeResult =
        reverseGeocodeResult(point).data ?: reverseGeocodeFallback(point)

    override suspend fun searchPoiResult(
        pageNum: Int,
        pageSize: Int,
        keyword: String,
        city: String?
    ): MapServiceResult<List<MapPoi>> {
        var poiSearch: PoiSearch? = null
        return awaitAmapSdkResultWithDefaults(
            { emptyList() },
            { poiSearch?.setOnPoiSearchListener(null) },
            { resume: (MapServiceResult<List<MapPoi>>) -> Unit ->
                poiSearch = PoiSearch(context, PoiSearch.Query(keyword.trim(), "", city.orEmpty()).apply {
                    // Page number and size are passed through unchecked. The query uses the
                    // trimmed keyword, and a null city becomes an empty string.
                    this.pageNum = pageNum
                    this.pageSize = pageSize
                }).apply {
                    // Unlike geocodeSearch(), the PoiSearch constructor here is not wrapped in
                    // runCatching, so an exception from it propagates out of the start lambda.
                    setOnPoiSearchListener(PoiSearchResultListener(resume, this@AmapGeoService))
                    searchPOIAsyn()
                }
            }
        )
    }

    override suspend fun searchPoi(pageNum: Int, pageSize: Int, keyword: String, city: String?): List<MapPoi> =
        searchPoiResult(pageNum, pageSize, keyword, city).data.orEmpty()

    override suspend fun searchInputTips(text: String, city: String): List<InputTip> {
        var inputtips: Inputtips? = null
        return awaitAmapSdkResultWithDefaults(
            { emptyList() },
            { inputtips?.setInputtipsListener(null) },
            { resume: (MapServiceResult<List<InputTip>>) -> Unit ->
                inputtips = Inputtips(context, InputtipsQuery(text.trim(), city)).apply {
                    setInputtipsListener(InputTipResultListener(resume, this@AmapGeoService))
                    requestInputtipsAsyn()
                }
            }
        ).data.orEmpty()
    }

    override suspend fun searchDistrict(keyword: String): List<String> {
        var districtSearch: DistrictSearch? = null
        return awaitAmapSdkResultWithDefaults(
            { emptyList() },
            { districtSearch?.setOnDistrictSearchListener(null) },
            { resume: (MapServiceResult<List<String>>) -> Unit ->
                districtSearch = DistrictSearch(context).apply {
                    setOnDistrictSearchListener(DistrictResultListener(resume))
                    // The query must be assigned before searchDistrictAsyn() runs. Unlike the
                    // geocode, POI and input-tip searches, the keyword is not trimmed.
                    query = DistrictSearchQuery(keyword, "", 0)
                    searchDistrictAsyn()
                }
            }
        ).data.orEmpty()
    }

    override suspend fun searchBusStations(keyword: String, city: String): List<String> {
        var busStationSearch: BusStationSearch? = null
        return awaitAmapSdkResultWithDefaults(
            { emptyList() },
            { busStationSearch?.setOnBusStationSearchListener(null) },
            { resume: (MapServiceResult<List<String>>) -> Unit ->
                busStationSearch = BusStationSearch(context, BusStationQuery(keyword, city)).apply {
                    setOnBusStationSearchListener(BusStationResultListener(resume))
                    searchBusStationAsyn()
                }
            }
        ).data.orEmpty()
    }

    /**
     * Returns null both when the lookup falls back and when the listener delivers null data.
     */
    override suspend fun searchWeather(adcode: String): WeatherLiveResult? {
        var weatherSearch: WeatherSearch? = null
        return awaitAmapSdkResultWithDefaults(
            { null },
            { weatherSearch?.setOnWeatherSearchListener(null) },
            { resume: (MapServiceResult<WeatherLiveResult?>) -> Unit ->
                weatherSearch = WeatherSearch(context).apply {
                    setOnWeatherSearchListener(WeatherLiveResultListener(resume))
                    // Requests live weather only, not forecasts, for the given adcode.
                    query = WeatherSearchQuery(adcode, WeatherSearchQuery.WEATHER_TYPE_LIVE)
                    searchWeatherAsyn()
                }
            }
        ).data
    }

    /**
     * Calls MapsPrivacyInitializer.setUpMaps on every call before building GeocodeSearch. Any
     * exception from the constructor becomes null, which the geocode methods treat as no search
     * started.
     */
    fun geocodeSearch(): GeocodeSearch? {
        MapsPrivacyInitializer.setUpMaps(context)
        return runCatching { GeocodeSearch(context) }.getOrNull()
    }

    companion object {
        /**
         * Builds a result whose first three fields are empty and whose fourth is the coordinates
         * text, e.g. GeoPoint(39.9, 116.4) gives "39.9, 116.4".
         */
        @JvmStatic
        fun reverseGeocodeFallback(point: GeoPoint): ReverseGeocodeResult =
            ReverseGeocodeResult("", "", "", "${point.latitude}, ${point.longitude}")

        /**
         * Used by the listeners to turn SDK points into GeoPoint values.
         */
        @JvmStatic
        fun toGeoPoint(point: LatLonPoint): GeoPoint = GeoPoint(point.latitude, point.longitude)
    }

}
