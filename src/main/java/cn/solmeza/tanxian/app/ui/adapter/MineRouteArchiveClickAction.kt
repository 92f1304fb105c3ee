package cn.solmeza.tanxian.app.ui.adapter

/**
 * What a tap on a mine-route status chip asks for: RoadBookMineRouteAdapter picks it from the
 * route's archive or upload state, and the route list pages act on it.
 */
enum class MineRouteArchiveClickAction {
    NONE,
    LOCAL_PREREQUISITE,
    APPLY,
    VIEW_REJECTED_REASON,
    PAY_ARCHIVE_FEE,
    VIEW_ARCHIVE,
}
