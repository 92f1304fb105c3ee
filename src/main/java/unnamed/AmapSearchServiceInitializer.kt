/*
 * Starts one asynchronous AMap search per call, chosen by kind: 0 looks up an administrative
 * district by keyword, 1 geocodes an address within a city, and any other kind fetches live
 * weather. invoke receives the result callback as its argument and hands it to an SDK listener. If
 * the search object cannot be created, the callback is called at once with a fallback result
 * carrying the error text. On success, the search object is put into resultRef before the request
 * starts, and invoke returns Unit on every path.
 */
package unnamed

import cn.solmeza.tanxian.maplib.geo.MapServiceResult
import cn.solmeza.tanxian.maplib.provider.amap.AmapGeoService
import cn.solmeza.tanxian.maplib.provider.amap.DistrictResultListener
import cn.solmeza.tanxian.maplib.provider.amap.GeocodeResultListener
import cn.solmeza.tanxian.maplib.provider.amap.MapsPrivacyInitializer
import cn.solmeza.tanxian.maplib.provider.amap.WeatherLiveResultListener
import com.amap.api.services.district.DistrictSearch
import com.amap.api.services.district.DistrictSearchQuery
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.weather.WeatherSearch
import com.amap.api.services.weather.WeatherSearchQuery
import kotlin.jvm.internal.Ref

/** 按类型创建 AMap 搜索服务实例并保存到 resultRef；text 为查询内容（行政区关键字、地址或天气的 adcode），city 只用于地理编码。*/
class AmapSearchServiceInitializer(
    val service: AmapGeoService,
    val resultRef: Ref.ObjectRef<Any?>,
    val kind: Int,
    val text: String,
    val city: String
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(payload: Any?): Any? {
        // The payload must be the result callback; every branch reports through it, either later
        // via an SDK listener or directly on failure.
        val onResult = payload as (Any?) -> Unit
        when (kind) {
            0 -> {
                val context = service.context
                // Map privacy setup runs before the SDK constructor. runCatching catches the
                // constructor's exceptions and turns them into a fallback with an empty list and
                // the exception message, or a default message when there is none.
                MapsPrivacyInitializer.setUpMaps(context)
                val districtSearch = runCatching { DistrictSearch(context) }
                val throwable = districtSearch.exceptionOrNull()
                if (throwable == null) {
                    resultRef.element = districtSearch.getOrThrow().apply {
                        setOnDistrictSearchListener(DistrictResultListener(onResult))
                        query = DistrictSearchQuery(text, "", 0)
                        searchDistrictAsyn()
                    }
                    return Unit
                }
                onResult(
                    MapServiceResult.fromFallback(
                        emptyList<Any?>(),
                        null,
                        throwable.message ?: "行政区查询服务初始化失败"
                    )
                )
                return Unit
            }

            1 -> {
                // geocodeSearch() can return null, which is reported as a fallback. Otherwise the
                // address is trimmed, so "  Main St " is sent as "Main St", while city is passed
                // as given.
                val search = service.geocodeSearch()
                if (search == null) {
                    onResult(
                        MapServiceResult.fromFallback(
                            emptyList<Any?>(),
                            null,
                            "地理编码服务初始化失败"
                        )
                    )
                } else {
                    resultRef.element = search
                    search.setOnGeocodeSearchListener(GeocodeResultListener(onResult, service))
                    search.getFromLocationNameAsyn(GeocodeQuery(text.trim(), city))
                }
                return Unit
            }

            else -> {
                val context2 = service.context
                MapsPrivacyInitializer.setUpMaps(context2)
                val weatherSearch = runCatching { WeatherSearch(context2) }
                val weatherError = weatherSearch.exceptionOrNull()
                if (weatherError != null) {
                    // Weather failures report null data instead of an empty list.
                    onResult(MapServiceResult.fromFallback(null, null, weatherError.message ?: "天气查询服务初始化失败"))
                    return Unit
                }
                resultRef.element = weatherSearch.getOrThrow().apply {
                    setOnWeatherSearchListener(WeatherLiveResultListener(onResult))
                    query = WeatherSearchQuery(text, WeatherSearchQuery.WEATHER_TYPE_LIVE)
                    searchWeatherAsyn()
                }
                return Unit
            }
        }
    }
}
