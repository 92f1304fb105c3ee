/*
 * Wraps a route plan: one featured route, a route count and a route list, all mutable; only count
 * is non-null.
 */
package cn.solmeza.tanxian.app.data.model

class HomeOfficialRoutePlanBean {
    /**
     * 路线
     */
    var route: HomeOfficialRoutePlanItemBean? = null

    /**
     * 路线数量
     */
    var count: Int = 0

    /**
     * 路线列表
     */
    var list: List<HomeOfficialRoutePlanItemBean>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeOfficialRoutePlanBean) return false
        if (route != other.route) return false
        if (count != other.count) return false
        if (list != other.list) return false
        return true
    }

    /**
     * count is stored on its own, not taken from list, so it can differ from the list size yet
     * still affects equality and hashing. A null route starts the hash at 0.
     */
    override fun hashCode(): Int {
        var result = route?.hashCode() ?: 0
        result = 31 * result + count
        result = 31 * result + (list?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HomeOfficialRoutePlanBean(route=$route, count=$count, list=$list)"
    }
}
