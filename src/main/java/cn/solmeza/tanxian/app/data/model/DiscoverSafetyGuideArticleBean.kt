/*
 * Maps one safety-guide article from JSON through Gson, renaming snake_case keys with
 * SerializedName and matching the rest by name. It has the same ten fields as
 * DiscoverMasterArticleBean, but the type check in equals keeps the two kinds of bean from ever
 * being equal. Defaults are empty strings and zeros, and hashCode mixes the fields in the order
 * equals tests them, multiplying by 31 at each step.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

class DiscoverSafetyGuideArticleBean {
    @SerializedName("add_time")
    var addTime: String = ""
    var author: String = ""
    @SerializedName("collect_count")
    var collectCount: Int = 0
    var id: Int = 0
    @SerializedName("image_input")
    var imageInput: String = ""
    @SerializedName("reply_count")
    var replyCount: Int = 0
    var synopsis: String = ""
    var title: String = ""
    var url: String = ""
    /**
     * Held as text, unlike replyCount and collectCount, so "7" and "07" make two beans unequal.
     */
    @SerializedName("visit_count")
    var visitCount: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscoverSafetyGuideArticleBean) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (imageInput != other.imageInput) return false
        if (addTime != other.addTime) return false
        if (synopsis != other.synopsis) return false
        if (author != other.author) return false
        if (url != other.url) return false
        if (visitCount != other.visitCount) return false
        if (replyCount != other.replyCount) return false
        if (collectCount != other.collectCount) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from id, since an Int's hash is the id itself; with id 5 the next step gives 155
        // plus the title's hash.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + imageInput.hashCode()
        result = 31 * result + addTime.hashCode()
        result = 31 * result + synopsis.hashCode()
        result = 31 * result + author.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + visitCount.hashCode()
        result = 31 * result + replyCount
        result = 31 * result + collectCount
        return result
    }

    override fun toString(): String {
        return "DiscoverSafetyGuideArticleBean(id=$id, title=$title, imageInput=$imageInput, addTime=$addTime, synopsis=$synopsis, author=$author, url=$url, visitCount=$visitCount, replyCount=$replyCount, collectCount=$collectCount)"
    }

}
