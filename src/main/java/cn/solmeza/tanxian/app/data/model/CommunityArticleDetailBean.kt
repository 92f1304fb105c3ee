package cn.solmeza.tanxian.app.data.model

/** 文章/资讯详情 */
data class CommunityArticleDetailBean(
    var id: Int,
    var cid: String,
    var cate: String,
    var title: String,
    var share_title: String,
    var share_synopsis: String,
    var image_input: String,
    var add_time: String,
    var synopsis: String,
    var author: String,
    var url: String,
    var visit_count: String,
    var reply_count: Int,
    var collect_count: Int,
    var content: String,
)
