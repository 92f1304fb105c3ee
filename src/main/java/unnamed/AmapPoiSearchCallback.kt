/*
 * Starts an asynchronous AMap POI keyword search and reports the outcome through the callback that
 * arrives as the invoke argument. It runs the maps privacy setup and builds a query for the
 * keyword and city. The created PoiSearch is stored in the shared holder, and
 * PoiSearchResultListener delivers the results later. If the PoiSearch constructor throws, the
 * callback instead gets an empty fallback result.
 */
package unnamed

import cn.solmeza.tanxian.maplib.geo.MapPoi
import cn.solmeza.tanxian.maplib.geo.MapServiceResult
import cn.solmeza.tanxian.maplib.provider.amap.AmapGeoService
import cn.solmeza.tanxian.maplib.provider.amap.MapsPrivacyInitializer
import cn.solmeza.tanxian.maplib.provider.amap.PoiSearchResultListener
import com.amap.api.services.poisearch.PoiSearch
import kotlin.jvm.internal.Ref

class AmapPoiSearchCallback(val geoService: AmapGeoService, val keyword: String, val city: String?, val searchHolder: Ref.ObjectRef<PoiSearch?>, val pageSize: Int, val pageNum: Int) : Function1<Any?, Unit> {
    override fun invoke(callback: Any?) {
        callback as (MapServiceResult<List<MapPoi>>) -> Unit
        val context = geoService.context
        MapsPrivacyInitializer.setUpMaps(context)
        // The type filter is left empty, and a null city becomes an empty string.
        val query = PoiSearch.Query(keyword, "", city.orEmpty())
        // Page size and page number are clamped to at least 1, so 0 or -3 both become 1.
        query.setPageSize(pageSize.coerceAtLeast(1))
        query.setPageNum(pageNum.coerceAtLeast(1))
        runCatching {
            PoiSearch(context, query)
        }.onSuccess { search ->
            searchHolder.element = search
            search.setOnPoiSearchListener(PoiSearchResultListener(callback, geoService))
            // This call returns at once, and results reach the callback only through the listener.
            search.searchPOIAsyn()
        }.onFailure { throwable ->
            callback(
                MapServiceResult.fromFallback(
                    data = emptyList(),
                    message = throwable.message ?: "POI 搜索服务初始化失败"
                )
            )
        }
    }
}
