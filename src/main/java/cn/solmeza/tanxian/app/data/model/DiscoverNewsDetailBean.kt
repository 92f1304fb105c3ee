package cn.solmeza.tanxian.app.data.model

/**
 * Same fields as DiscoverNewsBean minus reply and stick; equals requires this exact class, so the
 * two types never compare equal.
 */
class DiscoverNewsDetailBean {
    var id: Int = 0
    var title: String = ""
    var author: String = ""
    var cover: String = ""
    var summary: String = ""
    var visit: String = ""
    var create_time: String = ""
    var article_content: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscoverNewsDetailBean) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (author != other.author) return false
        if (cover != other.cover) return false
        if (summary != other.summary) return false
        if (visit != other.visit) return false
        if (create_time != other.create_time) return false
        if (article_content != other.article_content) return false
        return true
    }

    /**
     * Mutable fields feed the hash; change none of them while the bean is a key in a hashed
     * collection.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + author.hashCode()
        result = 31 * result + cover.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + visit.hashCode()
        result = 31 * result + create_time.hashCode()
        result = 31 * result + article_content.hashCode()
        return result
    }

    override fun toString(): String {
        return "DiscoverNewsDetailBean(id=$id, title=$title, author=$author, cover=$cover, summary=$summary, visit=$visit, create_time=$create_time, article_content=$article_content)"
    }

}
