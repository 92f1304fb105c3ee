package cn.solmeza.tanxian.app.data.model

/**
 * Mutable holder whose equality and hash cover all ten fields, so editing one while the bean sits
 * in a hash set or map key makes it unfindable.
 */
class DiscoverSafetyGuideArticleBean {
    var add_time: String = ""
    var author: String = ""
    var collect_count: Int = 0
    var id: Int = 0
    var image_input: String = ""
    var reply_count: Int = 0
    var synopsis: String = ""
    var title: String = ""
    var url: String = ""
    /**
     * Held as text, unlike reply_count and collect_count, so "7" and "07" make two beans unequal.
     */
    var visit_count: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscoverSafetyGuideArticleBean) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (image_input != other.image_input) return false
        if (add_time != other.add_time) return false
        if (synopsis != other.synopsis) return false
        if (author != other.author) return false
        if (url != other.url) return false
        if (visit_count != other.visit_count) return false
        if (reply_count != other.reply_count) return false
        if (collect_count != other.collect_count) return false
        return true
    }

    /**
     * Same fields and order as equals, each step multiplying by 31; Int fields add in directly.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + image_input.hashCode()
        result = 31 * result + add_time.hashCode()
        result = 31 * result + synopsis.hashCode()
        result = 31 * result + author.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + visit_count.hashCode()
        result = 31 * result + reply_count
        result = 31 * result + collect_count
        return result
    }

    override fun toString(): String {
        return "DiscoverSafetyGuideArticleBean(id=$id, title=$title, image_input=$image_input, add_time=$add_time, synopsis=$synopsis, author=$author, url=$url, visit_count=$visit_count, reply_count=$reply_count, collect_count=$collect_count)"
    }

}
