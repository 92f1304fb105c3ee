/*
 * Converts forward-geocoding callbacks from the AMap SDK into a MapServiceResult of
 * GeocodeAddressResult values. It passes that result to the resume function supplied by
 * AmapGeoService.geocode.
 */
package cn.solmeza.tanxian.maplib.provider.amap

import cn.solmeza.tanxian.maplib.geo.GeocodeAddressResult
import cn.solmeza.tanxian.maplib.geo.MapServiceResult
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult

/**
 * 正向地理编码查询结果监听器。
 * 把 SDK 返回结构转成项目内部 Geo 模型。
 */
internal class GeocodeResultListener(
    private val callback: (MapServiceResult<List<GeocodeAddressResult>>) -> Unit,
    private val service: AmapGeoService,
) : GeocodeSearch.OnGeocodeSearchListener {
    override fun onGeocodeSearched(result: GeocodeResult?, rcode: Int) {
        // 1000 为高德 SDK 的成功码
        if (rcode != 1000) {
            // Non-success codes still invoke the callback once, so the caller gets an empty list
            // instead of waiting on a result that never arrives.
            callback(MapServiceResult.fromFallback(emptyList(), rcode, "正向地理编码失败:$rcode"))
            return
        }
        // Null entries and entries without coordinates are dropped. A null result gives an empty
        // list that is still reported as provider data. For example, three addresses with one
        // lacking latLonPoint give two results.
        val addresses = result?.geocodeAddressList.orEmpty().mapNotNull { address ->
            val latLonPoint = address?.latLonPoint ?: return@mapNotNull null
            GeocodeAddressResult(
                address = address.formatAddress.orEmpty(),
                province = address.province.orEmpty(),
                city = address.city.orEmpty(),
                district = address.district.orEmpty(),
                adCode = address.adcode.orEmpty(),
                level = address.level.orEmpty(),
                point = AmapGeoService.toGeoPoint(latLonPoint),
            )
        }
        callback(MapServiceResult.fromProvider(addresses))
    }
    /**
     * Reverse results are ignored here; ReverseGeocodeResultListener handles them.
     */
    override fun onRegeocodeSearched(result: RegeocodeResult?, rcode: Int) = Unit
}
