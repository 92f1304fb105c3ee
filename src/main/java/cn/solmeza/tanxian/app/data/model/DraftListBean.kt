/*
 * Wraps a list of draft entries with a count, both nullable and null by default. equals relies on
 * the list's element-wise, order-sensitive comparison; hashCode turns a null list or count into 0,
 * so null and 0 hash alike yet stay unequal.
 */
package cn.solmeza.tanxian.app.data.model

class DraftListBean {
    var list: List<DraftListItemBean>? = null
    var count: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DraftListBean) return false
        if (list != other.list) return false
        if (count != other.count) return false
        return true
    }

    override fun hashCode(): Int {
        var result = list?.hashCode() ?: 0
        result = 31 * result + (count?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DraftListBean(list=$list, count=$count)"
    }

}
