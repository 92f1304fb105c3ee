/*
 * Holds one safety-class item parsed by Gson, with every field defaulting to an empty string or
 * zero when its key is absent. Only id, title, imageInput, addTime and url are exposed; the other
 * five are private and reach callers only through toString, equals and hashCode, which all cover
 * the same ten fields.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

class SafetyClassBean {
    var id = 0
    var title = ""

    @SerializedName("image_input")
    var imageInput = ""

    @SerializedName("add_time")
    var addTime = ""
    /**
     * These private fields have no accessors, yet Gson fills them by reflection, so they still
     * count toward equality.
     */
    private var synopsis = ""
    private var author = ""

    var url = ""
    /**
     * Unlike the two counters below, the visit count is kept as text, so a numeric JSON value is
     * stored as its string.
     */
    private var visit_count = ""
    private var reply_count = 0
    private var collect_count = 0
    override fun toString(): String {
        return "SafetyClassBean(id=$id, title=$title, image_input=$imageInput, add_time=$addTime, synopsis=$synopsis, author=$author, url=$url, visit_count=$visit_count, reply_count=$reply_count, collect_count=$collect_count)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SafetyClassBean
        if (id != other.id) return false
        if (title != other.title) return false
        if (imageInput != other.imageInput) return false
        if (addTime != other.addTime) return false
        if (synopsis != other.synopsis) return false
        if (author != other.author) return false
        if (url != other.url) return false
        if (visit_count != other.visit_count) return false
        if (reply_count != other.reply_count) return false
        if (collect_count != other.collect_count) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + imageInput.hashCode()
        result = result * 31 + addTime.hashCode()
        result = result * 31 + synopsis.hashCode()
        result = result * 31 + author.hashCode()
        result = result * 31 + url.hashCode()
        result = result * 31 + visit_count.hashCode()
        result = result * 31 + reply_count.hashCode()
        result = result * 31 + collect_count.hashCode()
        return result
    }

}
