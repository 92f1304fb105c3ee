/*
 * One banner entry holding an image, a target URL and an integer sort key.
 */
package cn.solmeza.tanxian.app.data.model

data class MineBannerItemBean(
    val id: Int,
    val region: Int,
    val type: Int,
    val img: String,
    val status: Int,
    val url: String,
    val sort: Int
)
