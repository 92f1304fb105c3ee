/*
 * Holds one adventure point with two coordinate pairs and converts it into a search POI selection.
 */
package cn.solmeza.tanxian.app.data.model

data class HomeAdventureItemBean(
    val id: Int,
    val cate: String,
    val auth: Int,
    val city_id: Int,
    val city_name: String,
    val title: String,
    val cover: String,
    val address: String,
    val lng: Double,
    val lat: Double,
    val lng2: Double,
    val lat2: Double,
    val phone: String,
    val summary: String
) {
    /**
     * True only when neither lng2 nor lat2 equals 0.0; lng and lat are never checked.
     */
    fun hasCoordinates(): Boolean = lng2 != EMPTY_COORDINATE && lat2 != EMPTY_COORDINATE

    /**
     * True picks lat/lng, false picks lat2/lng2; distance stays empty.
     */
    fun toPoiSelection(preferGcj02: Boolean): HomeSearchPoiSelection {
        return HomeSearchPoiSelection(
            name = title,
            address = address,
            distance = "",
            latitude = if (preferGcj02) lat else lat2,
            longitude = if (preferGcj02) lng else lng2,
            source = HomeSearchPoiSource.ADVENTURE
        )
    }

    private companion object {
        const val EMPTY_COORDINATE = 0.0
    }
}
