package cn.solmeza.tanxian.app.data.model

/**
 * Snake_case property names are kept as they stand; private fields show only through equals,
 * hashCode and toString.
 */
data class OfficeMessageDetailItemBean(
    private var id: String,
    private var uid: String,
    private var from_uid: String,
    private var cate: Int,
    var content: String,
    var send_time: Long,
    private var see_time: Long,
    var link_cate: Int,
    var link_img: String,
    var link_text: String,
    var link_url: String
)
