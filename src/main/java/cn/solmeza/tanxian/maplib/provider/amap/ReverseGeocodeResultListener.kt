/*
 * Receives AMap reverse-geocoding callbacks for one point and turns them into a
 * ReverseGeocodeResult for AmapGeoService.reverseGeocodeResult. The point is kept only to build
 * the coordinate fallback when the lookup fails.
 */
package cn.solmeza.tanxian.maplib.provider.amap

import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.geo.MapServiceResult
import cn.solmeza.tanxian.maplib.geo.ReverseGeocodeResult
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult

/**
 * 逆向地理编码查询结果监听器。
 * 1. 把高德的逆向地址结构映射成项目统一模型。
 * 2. 查询失败时使用经纬度文本兜底。
 */
internal class ReverseGeocodeResultListener(
    private val callback: (MapServiceResult<ReverseGeocodeResult>) -> Unit,
    private val service: AmapGeoService,
    private val point: GeoPoint,
) : GeocodeSearch.OnGeocodeSearchListener {
    override fun onGeocodeSearched(result: GeocodeResult?, rcode: Int) = Unit

    override fun onRegeocodeSearched(result: RegeocodeResult?, rcode: Int) {
        // 1000 为高德 SDK 的成功码
        if (rcode != 1000) {
            // The fallback uses the point captured at construction, so a failed lookup still
            // reports that point's coordinates.
            callback(
                MapServiceResult.fromFallback(
                    AmapGeoService.reverseGeocodeFallback(point),
                    rcode,
                    "逆地理编码失败:$rcode"
                )
            )
            return
        }
        // A success code with a null address gives four empty fields, not the coordinate fallback.
        val address = result?.regeocodeAddress
        val province = address?.province.orEmpty()
        // A blank city is replaced by the province: province P with an empty city gives city P.
        val city = address?.city.orEmpty().ifBlank { address?.province.orEmpty() }
        val district = address?.district.orEmpty()
        val formatted = address?.formatAddress.orEmpty()
        callback(
            MapServiceResult.fromProvider(
                ReverseGeocodeResult(
                    province = province,
                    city = city,
                    district = district,
                    address = formatted,
                )
            )
        )
    }
}
