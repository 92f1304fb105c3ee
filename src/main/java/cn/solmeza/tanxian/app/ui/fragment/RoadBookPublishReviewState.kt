package cn.solmeza.tanxian.app.ui.fragment

/** Review state of a route from its audit status: -1 reviewing, 0 ready, 1 approved, 2 rejected. */
enum class RoadBookPublishReviewState {
    READY,
    REVIEWING,
    APPROVED,
    REJECTED
}
