/*
 * Holds one message read from JSON: its content, send time and a link described by category,
 * image, text and URL.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Unannotated properties use their own names as JSON keys.
 */
data class OfficeMessageDetailItemBean(
    private var id: String,
    private var uid: String,
    private var from_uid: String,
    private var cate: Int,
    var content: String,
    @SerializedName("send_time")
    var sendTime: Long,
    private var see_time: Long,
    @SerializedName("link_cate")
    var linkCate: Int,
    @SerializedName("link_img")
    var linkImg: String,
    @SerializedName("link_text")
    var linkText: String,
    @SerializedName("link_url")
    var linkUrl: String
)
