package unnamed

import cn.solmeza.tanxian.maplib.geo.MapServiceResult
import cn.solmeza.tanxian.maplib.provider.amap.AmapGeoService
import cn.solmeza.tanxian.maplib.provider.amap.GeocodeResultListener
import cn.solmeza.tanxian.maplib.provider.amap.MapsPrivacyInitializer
import com.amap.api.services.district.DistrictSearch
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.weather.WeatherSearch
import kotlin.jvm.internal.Ref

/** 按类型创建 AMap 搜索服务实例并保存到 resultRef；text 为查询内容（地址），city 为地理编码的城市。*/
class AmapSearchServiceInitializer(
    val service: AmapGeoService,
    val resultRef: Ref.ObjectRef<Any?>,
    val kind: Int,
    val text: String,
    val city: String
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(payload: Any?): Any? {
        val onResult = payload as (Any?) -> Unit
        when (kind) {
            0 -> {
                val context = service.context
                MapsPrivacyInitializer.setUpMaps(context)
                val districtSearch = runCatching { DistrictSearch(context) }
                val throwable = districtSearch.exceptionOrNull()
                if (throwable == null) {
                    resultRef.element = districtSearch.getOrThrow()
                    // 该路径固定抛出异常
                    throw NullPointerException()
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
                // 两条路径都固定抛出异常
                if (weatherSearch.exceptionOrNull() != null) {
                    throw NullPointerException()
                }
                resultRef.element = weatherSearch.getOrThrow()
                throw NullPointerException()
            }
        }
    }
}
