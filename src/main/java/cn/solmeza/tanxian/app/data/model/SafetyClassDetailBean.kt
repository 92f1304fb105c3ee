/*
 * Holds the full record for one safety class as Gson parses it, including a content string, with
 * empty-string or zero defaults for absent keys. Callers can read and set title, imageInput,
 * addTime, synopsis, url, visit_count and content; the other eight fields are private and appear
 * only in toString, equals and hashCode, which cover the same fifteen fields.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

class SafetyClassDetailBean {
    /**
     * Without SerializedName, Gson matches these private fields to JSON keys spelled like their
     * names, such as share_title.
     */
    private var id = 0
    private var cid = ""
    private var cate = ""
    var title = ""
    private var share_title = ""
    private var share_synopsis = ""

    @SerializedName("image_input")
    var imageInput = ""

    @SerializedName("add_time")
    var addTime = ""
    var synopsis = ""
    private var author = ""
    var url = ""
    /**
     * Kept as a String while the reply and collect counts are Int, so a numeric JSON value is
     * stored as text.
     */
    var visit_count = ""
    private var reply_count = 0
    private var collect_count = 0
    var content = ""

    override fun toString(): String {
        return "SafetyClassDetailBean(id=$id, cid=$cid, cate=$cate, title=$title, share_title=$share_title, share_synopsis=$share_synopsis, image_input=$imageInput, add_time=$addTime, synopsis=$synopsis, author=$author, url=$url, visit_count=$visit_count, reply_count=$reply_count, collect_count=$collect_count, content=$content)"
    }

    /**
     * Two details are equal only when both are exactly SafetyClassDetailBean, checked through
     * javaClass, and all fifteen fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SafetyClassDetailBean
        if (id != other.id) return false
        if (cid != other.cid) return false
        if (cate != other.cate) return false
        if (title != other.title) return false
        if (share_title != other.share_title) return false
        if (share_synopsis != other.share_synopsis) return false
        if (imageInput != other.imageInput) return false
        if (addTime != other.addTime) return false
        if (synopsis != other.synopsis) return false
        if (author != other.author) return false
        if (url != other.url) return false
        if (visit_count != other.visit_count) return false
        if (reply_count != other.reply_count) return false
        if (collect_count != other.collect_count) return false
        if (content != other.content) return false
        return true
    }

    /**
     * Combines the fifteen field hashes in equals order, multiplying by 31 each step, so equal
     * objects hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + cid.hashCode()
        result = result * 31 + cate.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + share_title.hashCode()
        result = result * 31 + share_synopsis.hashCode()
        result = result * 31 + imageInput.hashCode()
        result = result * 31 + addTime.hashCode()
        result = result * 31 + synopsis.hashCode()
        result = result * 31 + author.hashCode()
        result = result * 31 + url.hashCode()
        result = result * 31 + visit_count.hashCode()
        result = result * 31 + reply_count.hashCode()
        result = result * 31 + collect_count.hashCode()
        result = result * 31 + content.hashCode()
        return result
    }

}
