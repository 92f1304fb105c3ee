/*
 * Carries one news item decoded by Gson, with create_time and article_content renamed by
 * SerializedName and every other property matched by its own name. Fields default to zero or an
 * empty string, so absent keys never leave them null. equals compares the ten fields one by one
 * and stops at the first mismatch, and hashCode folds the same fields in the same order with a
 * multiplier of 31, so any two equal beans hash alike.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field, including the full articleContent, takes part in equality and hashing, so a long
 * body makes both calls costlier and any edit changes the hash.
 */
class DiscoverNewsBean {
    var id: Int = 0
    var title: String = ""
    var author: String = ""
    var cover: String = ""
    var summary: String = ""
    /**
     * visit is text while reply and stick are numbers, so visit compares and hashes as a string.
     */
    var visit: String = ""
    var reply: Int = 0
    var stick: Int = 0
    @SerializedName("create_time")
    var createTime: String = ""
    @SerializedName("article_content")
    var articleContent: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Matching values in a DiscoverNewsDetailBean never make it equal, because the type check
        // is on this class.
        if (other !is DiscoverNewsBean) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (author != other.author) return false
        if (cover != other.cover) return false
        if (summary != other.summary) return false
        if (visit != other.visit) return false
        if (reply != other.reply) return false
        if (stick != other.stick) return false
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
        result = 31 * result + reply
        result = 31 * result + stick
        result = 31 * result + createTime.hashCode()
        result = 31 * result + articleContent.hashCode()
        return result
    }

    override fun toString(): String {
        return "DiscoverNewsBean(id=$id, title=$title, author=$author, cover=$cover, summary=$summary, visit=$visit, reply=$reply, stick=$stick, createTime=$createTime, articleContent=$articleContent)"
    }

}
