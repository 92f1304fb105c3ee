package cn.solmeza.tanxian.app.ui.fragment

/** What the unpublished-route list's publish dialog was opened for. */
enum class RoadBookRouteAction {
    SYNC,
    PUBLISH
}
