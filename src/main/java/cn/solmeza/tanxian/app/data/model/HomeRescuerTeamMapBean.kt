/*
 * Describes a rescue team for the home map. The id and title come from the constructor, and every
 * other property is a read-only value with an empty, zero or placeholder default. The equals and
 * hashCode pair compare and hash all thirteen properties in one order, so equal teams share a
 * hash; the debug string lists all of them but phone.
 */
package cn.solmeza.tanxian.app.data.model

class HomeRescuerTeamMapBean(val id: Int, val title: String) {

    val logo: String = ""

    private val uid = 0

    /**
     * Coordinates are kept as strings, so equality is textual: "30.5" and "30.50" count as
     * different teams.
     */
    val lng: String = ""

    val lat: String = ""

    private val distance = 0.0

    val intro: String = ""

    /**
     * A non-empty default, so a team without scope data still shows a value; area below uses the
     * same text.
     */
    val scope: String = "暂无"

    val area: String = "暂无"

    val rescuer_count: Int = 0

    /**
     * Compared element by element in order, so the same skills in another order make two beans
     * unequal.
     */
    val skills_arr: List<String>  = emptyList()

    /** The team's contact number, dialled from the team sheet. */
    val phone: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeRescuerTeamMapBean) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (logo != other.logo) return false
        if (uid != other.uid) return false
        if (lng != other.lng) return false
        if (lat != other.lat) return false
        if (distance.compareTo(other.distance) != 0) return false
        if (intro != other.intro) return false
        if (scope != other.scope) return false
        if (area != other.area) return false
        if (rescuer_count != other.rescuer_count) return false
        if (skills_arr != other.skills_arr) return false
        if (phone != other.phone) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + logo.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + lng.hashCode()
        result = 31 * result + lat.hashCode()
        result = 31 * result + distance.hashCode()
        result = 31 * result + intro.hashCode()
        result = 31 * result + scope.hashCode()
        result = 31 * result + area.hashCode()
        result = 31 * result + rescuer_count.hashCode()
        result = 31 * result + skills_arr.hashCode()
        result = 31 * result + phone.hashCode()
        return result
    }

    override fun toString(): String {
        return "HomeRescuerTeamMapBean(id=$id, title=$title, logo=$logo, uid=$uid, lng=$lng, lat=$lat, distance=$distance, intro=$intro, scope=$scope, area=$area, rescuer_count=$rescuer_count, skills_arr=$skills_arr)"
    }

}
