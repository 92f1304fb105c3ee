/*
 * Reads the fallback route records kept as one JSON array under a single key in the device
 * PreferenceStore. It returns only entries with a non-blank routeId and pointsJson. A missing,
 * blank or unparsable value gives an empty list, and no method here writes the key.
 */
package cn.solmeza.tanxian.app.data.datasource.local

import cn.solmeza.tanxian.app.di.DevicePreferenceStore
import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RoadBookUploadedRouteFallbackStore @Inject constructor(
    @DevicePreferenceStore internal val preferences: PreferenceStore,
    internal val gson: Gson,
) {
    fun getAllFallbacks(): List<RoadBookUploadedRouteFallbackBean> {
        val raw = preferences.getString(KEY_FALLBACK_ROUTES, "").orEmpty()
        if (raw.isBlank()) {
            return emptyList()
        }
        val type = object : TypeToken<List<RoadBookUploadedRouteFallbackBean>>() {}.type
        val all = runCatching {
            gson.fromJson<List<RoadBookUploadedRouteFallbackBean>>(raw, type)
        }.getOrNull().orEmpty()
        return all.filter { route ->
            route.routeId.isNotBlank() && route.pointsJson.isNotBlank()
        }
    }

    private companion object {
        const val KEY_FALLBACK_ROUTES = "road_book_uploaded_route_fallbacks"
    }
}
