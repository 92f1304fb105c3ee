/*
 * Waits ten seconds and clears followRestoreJob. It then resumes map follow only while recording,
 * at least STARTED and the map is untouched.
 */
package cn.solmeza.tanxian.app.ui.activity

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.delay

/**
 * 手势后等待 10 秒再恢复定位
 */
internal suspend fun RoadBookRecordActivity.restoreLocationFollow() {
    delay(10000L)
    followRestoreJob = null
    val shouldRestore = uiState.recording &&
        lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) &&
        !userTouchingMap
    if (shouldRestore) {
        resumeLocationFollow()
    }
}
