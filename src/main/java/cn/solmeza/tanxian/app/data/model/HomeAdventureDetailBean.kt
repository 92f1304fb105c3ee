/*
 * Describes one adventure place with two coordinate pairs, lat/lng and lat2/lng2, alongside text,
 * status and time fields named in snake_case without renaming annotations. hasCoordinates tells
 * whether the second pair is filled, and toPoiSelection turns the bean into a
 * HomeSearchPoiSelection tagged ADVENTURE, choosing a pair by its flag. equals and hashCode both
 * cover all nineteen fields, so equal beans hash alike.
 */
package cn.solmeza.tanxian.app.data.model

class HomeAdventureDetailBean {
    companion object {
        /**
         * 0.0 stands for an absent coordinate; every coordinate starts at it, so a point lying
         * exactly on 0.0 reads as missing.
         */
        private const val EMPTY_COORDINATE = 0.0
    }

    var address: String = ""
    var auth: Int = 0
    var cate: String = ""
    var city_id: Int = 0
    var city_name: String = ""
    /**
     * content is the only nullable field; hashCode falls back to 0 for it when null.
     */
    var content: String? = null
    var cover: String = ""
    var exts: String = ""
    var id: Int = 0
    var lat: Double = EMPTY_COORDINATE
    var lat2: Double = EMPTY_COORDINATE
    var lng: Double = EMPTY_COORDINATE
    var lng2: Double = EMPTY_COORDINATE
    var phone: String = ""
    var sort: Int = 0
    var status: Int = 0
    var summary: String = ""
    var title: String = ""
    var update_time: Long = 0L

    val hasCoordinates: Boolean
        get() = lng2 != EMPTY_COORDINATE && lat2 != EMPTY_COORDINATE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeAdventureDetailBean) return false
        if (id != other.id) return false
        if (cate != other.cate) return false
        if (auth != other.auth) return false
        if (city_id != other.city_id) return false
        if (city_name != other.city_name) return false
        if (title != other.title) return false
        if (cover != other.cover) return false
        if (address != other.address) return false
        // compareTo rather than == keeps equality in line with Double.hashCode: 0.0 and -0.0 count
        // as different here, while NaN matches NaN.
        if (lng.compareTo(other.lng) != 0) return false
        if (lat.compareTo(other.lat) != 0) return false
        if (lng2.compareTo(other.lng2) != 0) return false
        if (lat2.compareTo(other.lat2) != 0) return false
        if (phone != other.phone) return false
        if (sort != other.sort) return false
        if (status != other.status) return false
        if (summary != other.summary) return false
        if (update_time != other.update_time) return false
        if (exts != other.exts) return false
        if (content != other.content) return false
        return true
    }

    /**
     * isWgs84 true takes lat and lng, false takes lat2 and lng2, the pair hasCoordinates checks.
     * Latitude is passed before longitude, and id becomes text, so 42 becomes "42".
     */
    fun toPoiSelection(isWgs84: Boolean): HomeSearchPoiSelection {
        return HomeSearchPoiSelection(
            title,
            address,
            id.toString(),
            if (isWgs84) lat else lat2,
            if (isWgs84) lng else lng2,
            HomeSearchPoiSource.ADVENTURE
        )
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + cate.hashCode()
        result = 31 * result + auth
        result = 31 * result + city_id
        result = 31 * result + city_name.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + cover.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + lng.hashCode()
        result = 31 * result + lat.hashCode()
        result = 31 * result + lng2.hashCode()
        result = 31 * result + lat2.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + sort
        result = 31 * result + status
        result = 31 * result + summary.hashCode()
        result = 31 * result + update_time.hashCode()
        result = 31 * result + exts.hashCode()
        result = 31 * result + (content?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HomeAdventureDetailBean(id=$id, cate=$cate, auth=$auth, city_id=$city_id, city_name=$city_name, title=$title, cover=$cover, address=$address, lng=$lng, lat=$lat, lng2=$lng2, lat2=$lat2, phone=$phone, sort=$sort, status=$status, summary=$summary, update_time=$update_time, exts=$exts, content=$content)"
    }

}
