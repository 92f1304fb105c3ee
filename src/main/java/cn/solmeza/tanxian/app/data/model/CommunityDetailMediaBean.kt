/*
 * Pairs one media URL with its kind and the URL shown as its preview.
 */
package cn.solmeza.tanxian.app.data.model

data class CommunityDetailMediaBean(
    val type: CommunityDetailMediaType,
    val url: String,
    val previewUrl: String
)
