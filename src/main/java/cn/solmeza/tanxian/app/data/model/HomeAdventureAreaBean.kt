/*
 * Holds an area choice as a numeric value and a text label, defaulting to 0 and a fixed label when
 * nothing overrides them. equals and hashCode use only these two fields.
 */
package cn.solmeza.tanxian.app.data.model

class HomeAdventureAreaBean {
    val value: Int = 0
    val label: String = "全国"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeAdventureAreaBean) return false
        if (value != other.value) return false
        if (label != other.label) return false
        return true
    }

    override fun hashCode(): Int {
        var result = value
        result = 31 * result + label.hashCode()
        return result
    }

    override fun toString(): String {
        return "HomeAdventureAreaBean(value=$value, label=$label)"
    }

}
