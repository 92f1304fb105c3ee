/*
 * Holds one map marker with public mutable properties, except cate, which is private and has no
 * outside setter. Coordinates here are strings, unlike the Double coordinates of the imprint bean.
 */
package cn.solmeza.tanxian.app.data.model

class HomeOfficialRouteMarkerBean {
    var id: Int = 0

    /**
     * marker类型
     */
    private var cate: Int = 0

    /**
     * 标题内容
     */
    var title: String? = null

    /**
     * 经度
     */
    var lng: String? = null

    /**
     * 纬度
     */
    var lat: String? = null

    /**
     * marker类型内容
     */
    var cate_str: String? = null

    /**
     * icon图标url地址
     */
    var icon: String? = null

    /**
     * Coordinates compare as text, so "30.5" and "30.50" make different markers even though they
     * name the same point.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeOfficialRouteMarkerBean) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (cate != other.cate) return false
        if (lng != other.lng) return false
        if (lat != other.lat) return false
        if (cate_str != other.cate_str) return false
        if (icon != other.icon) return false

        return true
    }

    /**
     * Every field is a var, so changing one after the bean is stored in a HashSet or used as a
     * HashMap key changes this hash, and the entry can then no longer be found.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + cate
        result = 31 * result + (lng?.hashCode() ?: 0)
        result = 31 * result + (lat?.hashCode() ?: 0)
        result = 31 * result + (cate_str?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HomeOfficialRouteMarkerBean(id=$id, title=$title, cate=$cate, lng=$lng, lat=$lat, cate_str=$cate_str, icon=$icon)"
    }
}
