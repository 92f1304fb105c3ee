/*
 * Holds the single nested reply previewed under a CommunityReplyBean, naming both sender (from_)
 * and recipient (to_) by avatar and nickname.
 */
package cn.solmeza.tanxian.app.data.model

data class CommunityReplyLastBean(
    var id: Int = 0,
    var uid: Int = 0,
    var content_id: Int = 0,
    var cate: Int = 0,
    var cate6: Int = 0,
    var body: String? = null,
    var state: Int = 0,
    var add_time: Long = 0L,
    var delete_time: Int = 0,
    var from_avatar: String? = null,
    var from_nickname: String? = null,
    var to_avatar: String? = null,
    var to_nickname: String? = null
)
