/*
 * Implements both AMap weather callbacks, live and forecast, and each throws as soon as it is
 * invoked. AmapGeoService.searchWeather registers WeatherLiveResultListener instead.
 */
package cn.solmeza.tanxian.maplib.provider.amap

import com.amap.api.services.weather.LocalWeatherForecastResult
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearch

/**
 * 天气查询结果监听器。
 */
internal class WeatherSearchResultListener : WeatherSearch.OnWeatherSearchListener {
    override fun onWeatherLiveSearched(result: LocalWeatherLiveResult?, rcode: Int) {
        throw NullPointerException()
    }

    override fun onWeatherForecastSearched(result: LocalWeatherForecastResult?, rcode: Int) {
        throw NullPointerException()
    }
}
