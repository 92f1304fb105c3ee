package cn.solmeza.tanxian.app.ui.viewmodel

/** Where the edited unpublished route lives: the local route store or the server. */
enum class RoadBookUnpublishedRouteEditSource {
    LOCAL,
    REMOTE
}
