/*
 * Waits 35 seconds, then clears the stored location job reference and marks location status
 * unavailable.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.HomeLocationStatus
import kotlinx.coroutines.delay

/**
 * 定位等待超时后清空定位任务并标记定位不可用。
 */
internal suspend fun HomeViewModel.expireLocationResolution() {
    delay(35_000L)
    locationJob = null
    setLocationStatus(HomeLocationStatus.UNAVAILABLE)
}
