/*
 * Maps AMap POI search callbacks to lists of MapPoi. It calls the callback from
 * AmapGeoService.searchPoiResult once for each onPoiSearched invocation, on both failure and
 * success.
 */
package cn.solmeza.tanxian.maplib.provider.amap

import cn.solmeza.tanxian.maplib.geo.MapPoi
import cn.solmeza.tanxian.maplib.geo.MapServiceResult
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch

/**
 * POI 搜索结果监听器。
 * 把高德返回的 PoiItem 转换为 `MapPoi`（ID/名称/地址/坐标）。
 */
internal class PoiSearchResultListener(
    private val callback: (MapServiceResult<List<MapPoi>>) -> Unit,
    private val service: AmapGeoService,
) : PoiSearch.OnPoiSearchListener {
    override fun onPoiSearched(result: PoiResult?, rcode: Int) {
        // 1000 为高德 SDK 的成功码
        if (rcode != 1000) {
            callback(MapServiceResult.fromFallback(emptyList(), rcode, "POI 搜索失败:$rcode"))
            return
        }
        // Null items and items without coordinates are skipped. A missing id, title or snippet
        // becomes an empty string, and the snippet is used as the address.
        val poi = result?.pois.orEmpty().mapNotNull { item ->
            val latLonPoint = item?.latLonPoint ?: return@mapNotNull null
            MapPoi(
                id = item.poiId.orEmpty(),
                name = item.title.orEmpty(),
                address = item.snippet.orEmpty(),
                point = AmapGeoService.toGeoPoint(latLonPoint),
            )
        }
        callback(MapServiceResult.fromProvider(poi))
    }

    /**
     * The service only issues searchPOIAsyn, never single-item lookups, so this callback does
     * nothing.
     */
    override fun onPoiItemSearched(item: PoiItem?, rcode: Int) = Unit
}
