/*
 * Integer codes for a local road book's upload state.
 */
package cn.solmeza.tanxian.app.data.model

object RoadBookLocalUploadState {
    const val LOCAL = 0
    const val AUTO_QUEUED = 1
    const val AUTO_RUNNING = 2
    const val MANUAL_RUNNING = 3

    /**
     * True for the three upload codes, false for LOCAL and any unrecognised value.
     */
    fun isUploadActive(status: Int): Boolean {
        return status == AUTO_QUEUED ||
            status == AUTO_RUNNING ||
            status == MANUAL_RUNNING
    }
}
