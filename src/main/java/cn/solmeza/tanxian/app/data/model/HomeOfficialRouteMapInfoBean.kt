/*
 * Describes one official route for the map: title, level icon, start address and cover, plus its
 * mileage points and its markers, which are HomeOfficialRouteImprintBean entries. id and img are
 * private, so callers meet them only through equals, hashCode and toString.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

class HomeOfficialRouteMapInfoBean {
    /**
     * 路线id
     */
    private val id: Int = 0

    /**
     * 路线标题
     */
    val title: String? = null

    /**
     * 等级图标
     */
    @SerializedName("level_icon")
    val levelIcon: String? = null

    /**
     * 起始地址
     */
    @SerializedName("start_addres")
    val startAddress: String? = null

    /**
     * 路径封面图
     */
    val cover: String? = null

    /**
     * 图片
     */
    private val img: String? = null

    /**
     * 里程点
     */
    val points: List<HomeOfficialRoutePointBean>? = emptyList()

    /**
     * 打点数据
     */
    val markers: List<HomeOfficialRouteImprintBean>? = emptyList()

    /**
     * List equality is ordered and element-wise, so the same markers in another order make the
     * beans unequal. For markers this uses the imprint bean's field-by-field equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeOfficialRouteMapInfoBean) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (levelIcon != other.levelIcon) return false
        if (startAddress != other.startAddress) return false
        if (cover != other.cover) return false
        if (img != other.img) return false
        if (points != other.points) return false
        if (markers != other.markers) return false

        return true
    }

    /**
     * Null fields add 0, while an empty list adds 1, so a route whose lists come back null hashes
     * differently from one left at the empty default.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (levelIcon?.hashCode() ?: 0)
        result = 31 * result + (startAddress?.hashCode() ?: 0)
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + (img?.hashCode() ?: 0)
        result = 31 * result + (points?.hashCode() ?: 0)
        result = 31 * result + (markers?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HomeOfficialRouteMapInfoBean(id=$id, title=$title, levelIcon=$levelIcon, startAddress=$startAddress, cover=$cover, img=$img, points=$points, markers=$markers)"
    }
}
