package cn.solmeza.tanxian.app.feature.discover

/**
 * What a discover banner opens: nothing, a web page, or a native screen named by type.
 */
sealed interface DiscoverBannerAction {
    data object Empty : DiscoverBannerAction
    data class WebUrl(val url: String) : DiscoverBannerAction
    data class Native(val type: String, val id: Int, val url: String?) : DiscoverBannerAction
}
