/*
 * Holds one rescuer marker entry: an id, a coordinate pair, profile text, a uid, a type and a
 * distance, all private with zero or empty defaults. Equality, hashing and the debug string each
 * cover all nine fields in the same order, so two equal markers always give the same hash.
 */
package cn.solmeza.tanxian.app.data.model

class HomeRescuerMarkerBean {

    private var id = 0

    private var lat = 0.0

    private var lng= 0.0

    private var nickname = ""

    private var avatar = ""

    private var address = ""

    private var uid = 0

    private var type = 0

    private var distance = 0.0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeRescuerMarkerBean) return false
        if (id != other.id) return false
        // Doubles are compared with compareTo rather than ==, so NaN matches NaN and 0.0 differs
        // from -0.0, in line with Double.hashCode below.
        if (lat.compareTo(other.lat) != 0) return false
        if (lng.compareTo(other.lng) != 0) return false
        if (nickname != other.nickname) return false
        if (avatar != other.avatar) return false
        if (address != other.address) return false
        if (uid != other.uid) return false
        if (type != other.type) return false
        return distance.compareTo(other.distance) == 0
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + lat.hashCode()
        result = 31 * result + lng.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + distance.hashCode()
        return result
    }

    override fun toString(): String {
        return "HomeRescuerMarkerBean(id=$id, lat=$lat, lng=$lng, nickname=$nickname, avatar=$avatar, address=$address, uid=$uid, type=$type, distance=$distance)"
    }

}
