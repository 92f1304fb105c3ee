/*
 * Describes one draft entry that Gson fills, with create_time and cate_name renamed through
 * SerializedName. All six properties are read-only, nullable and null by default; nothing here
 * assigns them, so any key deserialization does not write stays null.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

class DraftListItemBean {
    val id: Int? = null
    val code: String? = null
    val title: String? = null

    @SerializedName("create_time")
    val createTime: String? = null
    val cate: Int? = null

    @SerializedName("cate_name")
    val cateName: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DraftListItemBean) return false
        if (id != other.id) return false
        if (code != other.code) return false
        if (title != other.title) return false
        if (createTime != other.createTime) return false
        if (cate != other.cate) return false
        if (cateName != other.cateName) return false
        return true
    }

    override fun hashCode(): Int {
        // A null id or cate adds 0, the same as a real 0, so a bean with id null and one with id 0
        // hash alike while equals still tells them apart.
        var result = id ?: 0
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (createTime?.hashCode() ?: 0)
        result = 31 * result + (cate ?: 0)
        result = 31 * result + (cateName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DraftListItemBean(id=$id, code=$code, title=$title, createTime=$createTime, cate=$cate, cateName=$cateName)"
    }

}
