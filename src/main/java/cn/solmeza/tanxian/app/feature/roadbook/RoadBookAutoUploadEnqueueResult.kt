/*
 * One ENQUEUED value, plus three LOCAL_ values for attempts that were not enqueued.
 */
package cn.solmeza.tanxian.app.feature.roadbook

/**
 * Result of RoadBookAutoUploadManager.tryEnqueue.
 */
enum class RoadBookAutoUploadEnqueueResult {
    ENQUEUED,
    LOCAL_SCHEDULER_FAILED,
    LOCAL_AUTO_BUSY,
    LOCAL_NO_NETWORK
}
