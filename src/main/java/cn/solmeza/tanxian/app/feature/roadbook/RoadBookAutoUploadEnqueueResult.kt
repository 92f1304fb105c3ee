package cn.solmeza.tanxian.app.feature.roadbook

/**
 * Result of RoadBookAutoUploadManager.tryEnqueue.
 */
enum class RoadBookAutoUploadEnqueueResult {
    ENQUEUED,
    QUEUED_NO_NETWORK,
    DEDUPE_EXISTING,
    LOCAL_SCHEDULER_FAILED,
    LOCAL_AUTO_BUSY,
    LOCAL_NO_NETWORK
}
