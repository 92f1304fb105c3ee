package cn.solmeza.tanxian.app.feature.discover

import cn.solmeza.tanxian.app.data.model.CommunityDetailBean
import cn.solmeza.tanxian.app.manager.sdk.WeChatWebpageSharePayload

/**
 * Builds the WeChat webpage share of a community post from its detail; the page address is the
 * server's share_url.
 */
object CommunitySharePayloadFactory {
    fun fromDetail(
        detail: CommunityDetailBean,
        fallbackTitle: String,
        fallbackDescription: String,
    ): WeChatWebpageSharePayload = WeChatWebpageSharePayload(
        title = detail.title.orEmpty().ifBlank { fallbackTitle },
        description = detail.body.orEmpty().ifBlank { fallbackDescription },
        webpageUrl = detail.share_url.orEmpty(),
        thumbnailUrl = detail.cover.orEmpty().ifBlank { detail.images.orEmpty().firstOrNull().orEmpty() },
    )
}
