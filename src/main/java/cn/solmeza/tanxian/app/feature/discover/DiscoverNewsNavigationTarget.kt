package cn.solmeza.tanxian.app.feature.discover

/**
 * News screen a discover entry leads to; a detail without an id is still pending.
 */
sealed interface DiscoverNewsNavigationTarget {
    data object NewsList : DiscoverNewsNavigationTarget
    data class NewsDetail(val id: Int) : DiscoverNewsNavigationTarget
    data object PendingNewsDetail : DiscoverNewsNavigationTarget
}
