package cn.solmeza.tanxian.app.feature.discover

import cn.solmeza.tanxian.app.data.model.CommunityDetailBean
import cn.solmeza.tanxian.app.manager.sdk.WeChatWebpageSharePayload

/**
 * Builds the WeChat webpage share of a community post from its detail. The detail carries no
 * page address, so webpageUrl stays empty and WeChatSdkManager answers SubmitFailed.
 */
object CommunitySharePayloadFactory {
    fun fromDetail(
        detail: CommunityDetailBean,
        fallbackTitle: String,
        fallbackDescription: String,
    ): WeChatWebpageSharePayload = WeChatWebpageSharePayload(
        title = detail.title.orEmpty().ifBlank { fallbackTitle },
        description = detail.body.orEmpty().ifBlank { fallbackDescription },
        webpageUrl = "",
        thumbnailUrl = detail.cover.orEmpty().ifBlank { detail.images.orEmpty().firstOrNull().orEmpty() },
    )
}
