/*
 * Returns the device-wide local road-book settings, stored as JSON in the device PreferenceStore.
 * When nothing usable is stored, it builds them from the supplied defaults and writes them back,
 * so later calls get the stored copy.
 */
package cn.solmeza.tanxian.app.data.datasource.local

import cn.solmeza.tanxian.app.di.DevicePreferenceStore
import cn.solmeza.tanxian.app.data.model.RoadBookLocalSettingsBean
import cn.solmeza.tanxian.app.data.model.RoadBookRouteSettingsBean
import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RoadBookLocalSettingsStore @Inject constructor(
    @DevicePreferenceStore val storage: PreferenceStore,
    val gson: Gson,
) {
    fun getSettings(defaultSettings: RoadBookRouteSettingsBean?): RoadBookLocalSettingsBean {
        // Blank and unparsable JSON both count as absent; a parse failure is caught and leads to
        // seeding, which overwrites the bad value.
        val stored = storage.getString(KEY_LOCAL_ROAD_BOOK_SETTINGS, "").orEmpty()
            .takeIf { it.isNotBlank() }
            ?.let { raw -> runCatching { gson.fromJson(raw, RoadBookLocalSettingsBean::class.java) }.getOrNull() }
        if (stored != null) {
            return stored
        }
        // With null defaults, every text and value field is null, speechAlam and sosShow are -1,
        // and routeColor is "#ff0000"; a blank color also falls back to that value.
        val settings = defaultSettings?.defaultSettings
        val seeded = RoadBookLocalSettingsBean(
            minDistanceText = settings?.minDistance?.text,
            minDistanceValue = settings?.minDistance?.value,
            minTimeText = settings?.minTime?.text,
            minTimeValue = settings?.minTime?.value,
            speechIntervalText = settings?.speechInterval?.text,
            speechIntervalValue = settings?.speechInterval?.value,
            speechIntervalTipText = settings?.speechInterval?.tipText,
            speechIntervalTipAudio = settings?.speechInterval?.tipAudio,
            routeWidthText = settings?.routeWidth?.text,
            routeWidthValue = settings?.routeWidth?.value,
            speechType = settings?.speechType,
            speechAlam = settings?.speechAlam ?: -1,
            sosShow = settings?.sosShow ?: -1,
            routeColor = settings?.routeColor?.takeIf { it.isNotBlank() } ?: DEFAULT_ROUTE_COLOR,
        )
        // Seeding persists even from null defaults, so a later call with real defaults still
        // returns these stored values while the key is present.
        storage.putString(KEY_LOCAL_ROAD_BOOK_SETTINGS, gson.toJson(seeded))
        return seeded
    }

    private companion object {
        const val KEY_LOCAL_ROAD_BOOK_SETTINGS = "road_book_local_settings"
        const val DEFAULT_ROUTE_COLOR = "#ff0000"
    }
}
