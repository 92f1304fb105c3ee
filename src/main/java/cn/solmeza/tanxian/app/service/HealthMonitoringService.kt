/*
 * Runs a foreground service that keeps periodic location reporting going while the app is alive,
 * and clears heart-rate monitoring state when the task is swiped away. The companion start()
 * launches it only when a location permission is held. onStartCommand posts the foreground
 * notification, starts the location reporter and asks to be restarted if killed. onDestroy stops
 * the reporter. onTaskRemoved reads the monitoring flag from the health store's preferences,
 * notifies the wearable and stops heart-rate reading if it was on, then resets the stored flags
 * and stops the service, which in turn leads to onDestroy.
 */
package cn.solmeza.tanxian.app.service

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.manager.HealthMonitoringAlertManager
import cn.solmeza.tanxian.app.manager.MineHealthMonitoringStore
import cn.solmeza.tanxian.app.manager.MineWearableDeviceStore
import cn.solmeza.tanxian.app.manager.PeriodicLocationReporter
import cn.solmeza.tanxian.app.manager.sdk.HuaweiHealthSdkManager
import cn.solmeza.tanxian.app.ui.activity.MainActivity
import cn.solmeza.tanxian.baselib.log.AppLogger

import com.huawei.wearengine.notify.NotificationTemplate

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import unnamed.ForegroundChannelCompat
import unnamed.NotificationAndroidCompat

/**
 * 类功能描述：
 * 健康监护数据收集服务。
 */
@Suppress("DEPRECATION", "ServiceExported")
@AndroidEntryPoint
class HealthMonitoringService : Hilt_HealthMonitoringService() {

    @Inject
    lateinit var periodicLocationReporter: PeriodicLocationReporter

    @Inject
    lateinit var wearableDeviceStore: MineWearableDeviceStore

    @Inject
    lateinit var healthMonitoringStore: MineHealthMonitoringStore

    @Inject
    lateinit var huaweiHealthSdkManager: HuaweiHealthSdkManager

    @Inject
    lateinit var healthMonitoringAlertManager: HealthMonitoringAlertManager

    @Inject
    lateinit var logger: AppLogger

    /**
     * Binding is not supported, so clients can only start the service.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        /**
         * Used as the request code of the notification's tap PendingIntent.
         */
        const val DEFAULT_STATE = 0

        /**
         * 具备定位权限时启动前台服务
         */
        fun start(activity: Context) {
            // Returns early only when both fine and coarse location are denied, so either
            // permission alone is enough to start the service.
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            // 权限已授予，可以开始后台任务
            ContextCompat.startForegroundService(activity, Intent(activity, HealthMonitoringService::class.java))
        }

    }

    override fun onCreate() {
        super.onCreate()
        // Runs once per service instance before the first onStartCommand, including when the
        // system recreates a sticky service.
        healthMonitoringAlertManager.ensureStarted()
    }

    override fun onDestroy() {
        // Stops the reporter started in onStartCommand so it does not keep running after the
        // service is gone.
        periodicLocationReporter.stop()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        //创建通道创建通道的逻辑通常只需要执行一次，最好是在应用的主Activity或者服务中执行，而不是在每次启动Service时都执行。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26. This block runs on every start command, and calling
            // createNotificationChannel again with an existing channel id does not add a second
            // channel.
            ForegroundChannelCompat.prepare()
            val channel = NotificationAndroidCompat.createForegroundServiceChannel()
            NotificationAndroidCompat.setForegroundChannelDescription(channel)
            val manager = getSystemService(NotificationManager::class.java)!!
            manager.createNotificationChannel(channel)
        }


        //创建通知 点击通知跳转的通知意图 PendingIntent
        val notificationIntent = Intent(this, MainActivity::class.java)
        // FLAG_IMMUTABLE is required for PendingIntents when targeting API 31 or later.
        // FLAG_UPDATE_CURRENT makes a repeat call with the same request code update the existing
        // intent rather than create another.
        val pendingIntent = PendingIntent.getActivity(
            this,
            DEFAULT_STATE,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // On API 26 and later, the notification is shown only if this channel id matches a channel
        // that has been created.
        val builder = NotificationCompat.Builder(
            this,
            "MyForegroundServiceChannel"
        )
            .setContentTitle("进入中国户外预警救援互助平台")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentIntent(pendingIntent)
        val notification = builder.build()
        //启动前台服务，startForeground通常用于在服务运行时显示一个持续的通知
        startForeground(123, notification)

        // A failure here is logged and swallowed, so the service stays in the foreground even
        // without location reporting.
        try {
            periodicLocationReporter.start()
        } catch (throwable: Throwable) {
            logger.debug("LocationReport", "周期位置上报启动失败。")
        }

        // START_STICKY lets the system recreate the service after killing it, and then calls
        // onStartCommand with a null intent.
        return START_STICKY

    }

    // 当App被用户从最近任务列表划掉时回调
    // 这时停止运行
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)

        // 检查是否是心率监护在开启的状态
        val isOpenHealthMonitoring =
            healthMonitoringStore.preferences.getBoolean("is_open_monitoring", false)
        // The wearable notification and the sensor stop happen only when the stored flag says
        // monitoring was on.
        if (isOpenHealthMonitoring) {
            huaweiHealthSdkManager.sendNotification(
                "心率监护异常结束",
                NotificationTemplate.NOTIFICATION_TEMPLATE_NO_BUTTON
            )

            // Only the first selected device with enable set is stopped. If none is enabled,
            // nothing is stopped here.
            wearableDeviceStore.selectedDevices.firstOrNull {
                it.enable
            }?.let { bean ->
                val device = with(wearableDeviceStore) { bean.parseDevice() }
                val sensor = with(wearableDeviceStore) { bean.parseSensor() }
                //停止心率监护
                huaweiHealthSdkManager.stopHeartRateRead(
                    device,
                    sensor,
                    {}
                )
            }


            healthMonitoringAlertManager.appendWearLog("心率监护异常结束-杀死进程")
        }
        // The flags are reset whether or not monitoring was on, so the next launch starts with
        // monitoring off, unregistered and logged out. apply writes to disk asynchronously.
        healthMonitoringStore.preferences.edit()
            .putBoolean("is_open_monitoring", false) // 关闭心率监护
            .putBoolean("is_register", false)        // 重置注册状态
            .putBoolean("huawei_engine_login", false)    // 重置登录状态
            .apply()
        healthMonitoringAlertManager.resetState(false)

        // stopSelf ends the service, and its onDestroy then stops the location reporter.
        stopSelf()
    }
}
