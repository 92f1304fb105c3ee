package cn.solmeza.tanxian.app.data.datasource.remote

import javax.inject.Inject
import cn.solmeza.tanxian.app.data.api.AppApiService
import cn.solmeza.tanxian.baselib.network.NetworkCallExecutor
import javax.inject.Singleton

@Singleton
class HealthMonitoringRemoteDataSource @Inject constructor(
    private val apiService: AppApiService,
    private val networkCallExecutor: NetworkCallExecutor,
) {
    suspend fun uploadHeartAlarm(
        phone: String,
        heartRate: Int,
        isUp: Int,
        isDown: Int,
        type: Int,
        longitude: Double,
        latitude: Double,
    ) = networkCallExecutor.execute {
        // Arguments are positional, in the service's order.
        apiService.uploadHealthHeartAlarm(
            phone,
            heartRate,
            isUp,
            isDown,
            type,
            longitude,
            latitude,
        )
    }

    suspend fun uploadWearEngineLog(
        policeId: Int,
        message: String,
        time: Long,
        phone: String,
    ) = networkCallExecutor.execute {
        // mobileType and periodPhase are fixed, so every log sent from here is tagged as an
        // Android wearEngine_log entry.
        apiService.uploadWearEngineLog(
            "android",
            policeId,
            "wearEngine_log",
            message,
            time,
            phone,
        )
    }

    suspend fun submitAutoSos(
        mobile: String,
        longitude: Double,
        latitude: Double,
    ) = networkCallExecutor.execute {
        // Arguments are positional, in the service's order: lat first. Only the coordinates and
        // mobile vary; the other four fields are the same fixed strings on every automatic SOS.
        apiService.submitHealthAutoSos(
            latitude,
            longitude,
            "自动呼救",
            "心率异常",
            "1",
            "无",
            mobile,
        )
    }

    companion object
}
