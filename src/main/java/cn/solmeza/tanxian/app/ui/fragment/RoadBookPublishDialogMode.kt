package cn.solmeza.tanxian.app.ui.fragment

/**
 * Publish dialog content: review of a remote route, sync of a local route, or the step a local
 * route needs before it can be published.
 */
enum class RoadBookPublishDialogMode {
    REMOTE_REVIEW,
    LOCAL_SYNC,
    LOCAL_PUBLISH_PREREQUISITE
}
