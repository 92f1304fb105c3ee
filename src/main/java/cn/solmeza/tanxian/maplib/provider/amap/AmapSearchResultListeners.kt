/*
 * Turns AMap SDK search callbacks into MapServiceResult values for a callback that each listener
 * receives at construction. On success, SDK objects are copied field by field into the library's
 * own types, and null entries or null names are dropped. On failure, fromFallback gets an empty
 * list (or null for weather) and a message that embeds the code. Every override except the
 * forecast one calls the caller's callback exactly once and returns right after any fallback, so
 * no path reports twice.
 */
package cn.solmeza.tanxian.maplib.provider.amap

import cn.solmeza.tanxian.maplib.geo.InputTip
import cn.solmeza.tanxian.maplib.geo.MapServiceResult
import cn.solmeza.tanxian.maplib.geo.WeatherLiveResult
import com.amap.api.services.busline.BusStationResult
import com.amap.api.services.busline.BusStationSearch
import com.amap.api.services.district.DistrictResult
import com.amap.api.services.district.DistrictSearch
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.Tip
import com.amap.api.services.weather.LocalWeatherForecastResult
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearch

/**
 * The result listeners AmapGeoService attaches for input tips, districts, bus stations and live
 * weather. As in the other listeners, 1000 is the SDK's success code; any other code yields the
 * empty fallback with the code kept.
 */
internal class InputTipResultListener(
    private val callback: (MapServiceResult<List<InputTip>>) -> Unit,
    private val service: AmapGeoService,
) : Inputtips.InputtipsListener {
    override fun onGetInputtips(tips: List<Tip>?, rcode: Int) {
        if (rcode != 1000) {
            callback(MapServiceResult.fromFallback(emptyList(), rcode, "输入提示查询失败:$rcode"))
            return
        }
        // A success with a null tip list reports an empty provider result rather than a fallback.
        // A tip without a point gets a null point instead of being dropped.
        callback(
            MapServiceResult.fromProvider(
                tips.orEmpty().map { tip ->
                    InputTip(
                        id = tip.poiID,
                        name = tip.name,
                        district = tip.district,
                        address = tip.address,
                        adCode = tip.adcode,
                        typeCode = tip.typeCode,
                        point = tip.point?.let(AmapGeoService::toGeoPoint),
                    )
                },
            ),
        )
    }
}

/** District names of the result. */
internal class DistrictResultListener(
    private val callback: (MapServiceResult<List<String>>) -> Unit,
) : DistrictSearch.OnDistrictSearchListener {
    override fun onDistrictSearched(result: DistrictResult?) {
        // District search reports errors through the result's exception, not a separate code, so a
        // missing exception counts as 1000. A null result therefore falls back with code 1000, and
        // its message ends in ':1000'.
        val rcode = result?.aMapException?.errorCode ?: 1000
        if (result == null || rcode != 1000) {
            callback(MapServiceResult.fromFallback(emptyList(), rcode, "行政区查询失败:$rcode"))
            return
        }
        // Null districts and districts with null names are skipped, so the list can be shorter
        // than the SDK's.
        callback(MapServiceResult.fromProvider(result.district.orEmpty().mapNotNull { it?.name }))
    }
}

/** Station names of the result. */
internal class BusStationResultListener(
    private val callback: (MapServiceResult<List<String>>) -> Unit,
) : BusStationSearch.OnBusStationSearchListener {
    override fun onBusStationSearched(result: BusStationResult?, rcode: Int) {
        if (rcode != 1000) {
            callback(MapServiceResult.fromFallback(emptyList(), rcode, "公交站点查询失败:$rcode"))
            return
        }
        // Unlike the district listener, this one treats a null result with code 1000 as a success
        // and yields an empty list.
        callback(MapServiceResult.fromProvider(result?.busStations.orEmpty().mapNotNull { it?.busStationName }))
    }
}

/** The live weather of the result; forecasts are not asked for, so that callback does nothing. */
internal class WeatherLiveResultListener(
    private val callback: (MapServiceResult<WeatherLiveResult?>) -> Unit,
) : WeatherSearch.OnWeatherSearchListener {
    override fun onWeatherLiveSearched(result: LocalWeatherLiveResult?, rcode: Int) {
        val live = result?.liveResult
        // A success code with no live data still falls back, carrying 1000 as its code. The
        // fallback value is null rather than an empty list.
        if (rcode != 1000 || live == null) {
            callback(MapServiceResult.fromFallback(null, rcode, "天气查询失败:$rcode"))
            return
        }
        callback(
            MapServiceResult.fromProvider(
                WeatherLiveResult(
                    province = live.province,
                    city = live.city,
                    adCode = live.adCode,
                    weather = live.weather,
                    temperature = live.temperature,
                    humidity = live.humidity,
                    windDirection = live.windDirection,
                    windPower = live.windPower,
                    reportTime = live.reportTime,
                ),
            ),
        )
    }

    override fun onWeatherForecastSearched(result: LocalWeatherForecastResult?, rcode: Int) = Unit
}
