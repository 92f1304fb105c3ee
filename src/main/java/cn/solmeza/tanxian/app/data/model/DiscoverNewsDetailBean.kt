/*
 * Models a news article's detail as Gson decodes it, with the same fields as DiscoverNewsBean
 * except reply and stick. Every property has a non-null default, and equals, hashCode and toString
 * each walk all eight fields in one fixed order, so equal beans yield equal hashes.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

class DiscoverNewsDetailBean {
    var id: Int = 0
    var title: String = ""
    var author: String = ""
    var cover: String = ""
    var summary: String = ""
    var visit: String = ""
    @SerializedName("create_time")
    var createTime: String = ""
    @SerializedName("article_content")
    var articleContent: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscoverNewsDetailBean) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (author != other.author) return false
        if (cover != other.cover) return false
        if (summary != other.summary) return false
        if (visit != other.visit) return false
        if (createTime != other.createTime) return false
        if (articleContent != other.articleContent) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + author.hashCode()
        result = 31 * result + cover.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + visit.hashCode()
        result = 31 * result + createTime.hashCode()
        // Hashing articleContent reads the whole body, so the cost grows with the length of the
        // article text.
        result = 31 * result + articleContent.hashCode()
        return result
    }

    override fun toString(): String {
        return "DiscoverNewsDetailBean(id=$id, title=$title, author=$author, cover=$cover, summary=$summary, visit=$visit, createTime=$createTime, articleContent=$articleContent)"
    }

}
