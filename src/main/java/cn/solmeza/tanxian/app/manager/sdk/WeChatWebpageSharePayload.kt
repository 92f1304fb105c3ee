/*
 * Text, link and optional thumbnail URL for one webpage share. A blank thumbnailUrl makes the
 * launcher icon the thumbnail.
 */
package cn.solmeza.tanxian.app.manager.sdk

data class WeChatWebpageSharePayload(
    val title: String,
    val description: String,
    val webpageUrl: String,
    val thumbnailUrl: String,
)
