/*
 * Sealed type holding a video URL, an image URL, or None with no URL; a when over it must cover
 * these three cases.
 */
package cn.solmeza.tanxian.app.feature.discover

internal sealed interface CommunityMediaDestination {
    data class VideoPlayback(val url: String) : CommunityMediaDestination

    data class ImagePreview(val url: String) : CommunityMediaDestination

    data object None : CommunityMediaDestination
}
