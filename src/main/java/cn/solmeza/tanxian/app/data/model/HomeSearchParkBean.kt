/*
 * Carries one park search result: ids, city, title, logo, address, coordinates, phone, sort order,
 * status, summary, update time and distance. Only title, address, lng, lat and status can be read
 * or set from outside; the rest stay private with defaults. Equality and hashing walk all fourteen
 * fields in the same order, so two equal beans always give the same hash.
 */
package cn.solmeza.tanxian.app.data.model

class HomeSearchParkBean {

    private var id = 0

    private var city_id = 0

    private var city_name = ""

    var title = ""

    private var logo = ""

    var address = ""

    /**
     * The Double coordinates are compared with compareTo, so a value of -0.0 and one of 0.0 make
     * two beans unequal.
     */
    var lng = 0.0

    var lat = 0.0

    private var phone = ""

    private var sort = 0

    var status = 0

    private var summary = ""

    private var update_time = 0L

    /**
     * A Float, unlike the Double coordinates; equals uses Float.compareTo, so NaN equals NaN and
     * 0f differs from -0f, matching Float.hashCode.
     */
    private var distance = 0f

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeSearchParkBean) return false
        if (id != other.id) return false
        if (city_id != other.city_id) return false
        if (city_name != other.city_name) return false
        if (title != other.title) return false
        if (logo != other.logo) return false
        if (address != other.address) return false
        if (lng.compareTo(other.lng) != 0) return false
        if (lat.compareTo(other.lat) != 0) return false
        if (phone != other.phone) return false
        if (sort != other.sort) return false
        if (status != other.status) return false
        if (summary != other.summary) return false
        if (update_time != other.update_time) return false
        return distance.compareTo(other.distance) == 0
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + city_id.hashCode()
        result = 31 * result + city_name.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + logo.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + lng.hashCode()
        result = 31 * result + lat.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + sort.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + update_time.hashCode()
        result = 31 * result + distance.hashCode()
        return result
    }

    override fun toString(): String {
        return "HomeSearchParkBean(id=$id, city_id=$city_id, city_name=$city_name, title=$title, logo=$logo, address=$address, lng=$lng, lat=$lat, phone=$phone, sort=$sort, status=$status, summary=$summary, update_time=$update_time, distance=$distance)"
    }

}
