/*
 * The id defaults to 0, and it implements java.io.Serializable, so Java object serialization can
 * write it.
 */
package cn.solmeza.tanxian.app.data.model

import java.io.Serializable

data class CommunityManualTypeBean(
    var id: Int = 0,
    var title: String,
    var image: String
) : Serializable
