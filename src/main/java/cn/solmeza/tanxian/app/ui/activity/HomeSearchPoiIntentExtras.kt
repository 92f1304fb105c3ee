/*
 * Writes a chosen search result into Intent extras under fixed keys and rebuilds it from them, so
 * the selection can pass from the search screen back to its caller.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.content.Intent
import cn.solmeza.tanxian.app.data.model.HomeSearchPoiSelection
import cn.solmeza.tanxian.app.data.model.HomeSearchPoiSource

object HomeSearchPoiIntentExtras {
    fun saveToIntent(intent: Intent, poi: HomeSearchPoiSelection) {
        intent.putExtra("home_search_poi_name", poi.name)
        intent.putExtra("home_search_poi_address", poi.address)
        intent.putExtra("home_search_poi_distance", poi.distance)
        intent.putExtra("home_search_poi_latitude", poi.latitude)
        intent.putExtra("home_search_poi_longitude", poi.longitude)
        // The enum is stored by its name and parsed back with valueOf in loadFromIntent.
        intent.putExtra("home_search_poi_source", poi.source.name)
    }

    fun loadFromIntent(intent: Intent): HomeSearchPoiSelection? {
        // When the source extra is missing or unknown, valueOf fails on the resulting string, and
        // the source falls back to AMAP.
        val source = runCatching {
            HomeSearchPoiSource.valueOf(intent.getStringExtra("home_search_poi_source").orEmpty())
        }.getOrElse {
            HomeSearchPoiSource.AMAP
        }
        val poi = HomeSearchPoiSelection(
            name = intent.getStringExtra("home_search_poi_name").orEmpty(),
            address = intent.getStringExtra("home_search_poi_address").orEmpty(),
            distance = intent.getStringExtra("home_search_poi_distance").orEmpty(),
            latitude = intent.getDoubleExtra("home_search_poi_latitude", 0.0),
            longitude = intent.getDoubleExtra("home_search_poi_longitude", 0.0),
            source = source
        )
        // Returns null rather than an empty selection when displayName is blank.
        return poi.takeIf { it.displayName.isNotBlank() }
    }
}
