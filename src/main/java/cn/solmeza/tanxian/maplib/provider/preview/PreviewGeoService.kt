/*
 * Serves geocoding without a real map provider. Reverse geocoding asks the platform Geocoder and,
 * if that yields nothing, builds a result from the location service's current snapshot. POI search
 * returns two made-up entries placed at that snapshot's point. The Result variants run the same
 * code and wrap its output as a successful preview result.
 */
package cn.solmeza.tanxian.maplib.provider.preview

import android.location.Geocoder
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapProviderType
import cn.solmeza.tanxian.maplib.core.MapRuntime
import cn.solmeza.tanxian.maplib.geo.GeoService
import cn.solmeza.tanxian.maplib.geo.MapPoi
import cn.solmeza.tanxian.maplib.geo.MapServiceResult
import cn.solmeza.tanxian.maplib.geo.MapServiceResultSource
import cn.solmeza.tanxian.maplib.geo.ReverseGeocodeResult

internal class PreviewGeoService(
    private val providerType: MapProviderType,
    private val locationService: PreviewLocationService,
) : GeoService {
    /**
     * The platform's geocoder's first address for the point. Where it has none, the point argument is ignored: every
     * field comes from the shared snapshot, with province used as both adcode and cityCode.
     */
    override suspend fun reverseGeocode(point: GeoPoint): ReverseGeocodeResult {
        val context = MapRuntime.applicationContext
        // Any exception, a null list or an empty list from the geocoder falls through to the
        // snapshot path; at most one address is requested.
        if (context != null && Geocoder.isPresent()) {
            // This overload of getFromLocation blocks the calling thread until the lookup ends.
            @Suppress("DEPRECATION")
            runCatching { Geocoder(context).getFromLocation(point.latitude, point.longitude, 1)?.firstOrNull() }.getOrNull()?.let {
                // When locality is null, the admin area doubles as the city.
                return ReverseGeocodeResult(
                    province = it.adminArea.orEmpty(),
                    city = it.locality ?: it.adminArea.orEmpty(),
                    district = it.subLocality.orEmpty(),
                    address = it.getAddressLine(0).orEmpty(),
                )
            }
        }
        // Before the first platform fix this is the placeholder, so province and address are empty
        // strings.
        val snapshot = locationService.snapshot
        val province = snapshot.province
        return ReverseGeocodeResult(
            province = province,
            city = province,
            district = "",
            address = snapshot.address,
        )
    }

    override suspend fun searchPoi(
        page: Int,
        pageSize: Int,
        keyword: String,
        cityName: String?,
    ): List<MapPoi> {
        val snapshot = locationService.snapshot
        val baseKeyword = keyword.ifBlank { "目的地" }
        // The city comes from the argument, else the snapshot's province, else a fixed label; a
        // blank value counts as missing at each step.
        val resolvedCity = cityName.orEmpty().ifBlank { snapshot.province.ifBlank { "当前位置" } }
        // With keyword cafe, the ids end in _cafe_1 and _cafe_2, prefixed by the lowercased
        // provider name.
        val provider = providerType.name.lowercase()

        return listOf(
            MapPoi(
                id = "${provider}_${baseKeyword}_1",
                name = "$baseKeyword·主入口",
                address = "${resolvedCity}附近",
                point = snapshot.point,
            ),
            MapPoi(
                id = "${provider}_${baseKeyword}_2",
                name = "$baseKeyword·备用点",
                address = "${resolvedCity}周边推荐",
                point = snapshot.point,
            ),
        )
    }

    override suspend fun searchPoiResult(
        page: Int,
        pageSize: Int,
        keyword: String,
        cityName: String?,
    ): MapServiceResult<List<MapPoi>> = previewResult(
        searchPoi(page, pageSize, keyword, cityName),
    )

    override suspend fun reverseGeocodeResult(point: GeoPoint): MapServiceResult<ReverseGeocodeResult> = previewResult(
        reverseGeocode(point),
    )

    /**
     * Success is always true and the source is always PREVIEW, whatever the data holds.
     */
    private fun <T> previewResult(data: T): MapServiceResult<T> =
        MapServiceResult(data, true, MapServiceResultSource.PREVIEW)
}
