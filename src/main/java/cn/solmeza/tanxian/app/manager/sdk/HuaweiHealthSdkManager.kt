/*
 * Wraps Huawei account sign-in and the wear engine so the app can get wear permissions, find a
 * bound device and its heart-rate sensor, stream heart rate and push notifications with feedback
 * buttons to the wearable. A typical flow is signInSilently, then
 * requestWearPermissionAndLoadDevices, then the caller picks a device for queryDeviceSensors. That
 * call stores the device and sensor and registers a connection and wear monitor.
 * startHeartRateRead routes each async result through handleSensorDataResult to one callback plus
 * an observer set, and monitor events can call restartHeartRateRead. The stored device, sensor,
 * client and flags are shared across these calls, and the device_config preferences persist the
 * registration and monitoring state.
 */
package cn.solmeza.tanxian.app.manager.sdk

import android.content.Context
import android.content.Intent

import cn.solmeza.tanxian.baselib.log.AppLogger

import com.huawei.hmf.tasks.Task
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.request.AccountAuthParamsHelper
import com.huawei.hms.support.account.result.AuthAccount
import com.huawei.hms.support.account.service.AccountAuthService
import com.huawei.hms.support.api.entity.auth.Scope
import com.huawei.wearengine.HiWear
import com.huawei.wearengine.auth.AuthCallback
import com.huawei.wearengine.auth.Permission
import com.huawei.wearengine.device.Device
import com.huawei.wearengine.device.DeviceClient
import com.huawei.wearengine.device.DeviceServiceProxy
import com.huawei.wearengine.monitor.MonitorClient
import com.huawei.wearengine.monitor.MonitorData
import com.huawei.wearengine.monitor.MonitorItem
import com.huawei.wearengine.monitor.MonitorListener
import com.huawei.wearengine.notify.Action
import com.huawei.wearengine.notify.Notification
import com.huawei.wearengine.notify.NotificationTemplate
import com.huawei.wearengine.notify.NotifyClient
import com.huawei.wearengine.sensor.DataResult
import com.huawei.wearengine.sensor.Sensor
import com.huawei.wearengine.sensor.SensorClient
import com.huawei.wearengine.utils.b

import java.util.Arrays
import java.util.concurrent.CopyOnWriteArraySet

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton


/**
 * 华为穿戴 SDK 的业务封装类。
 */
@Singleton
class HuaweiHealthSdkManager @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val logger: AppLogger
) {

    /**
     * Kept in a field so the failure listener in signInSilently can read its sign-in intent after
     * the silent attempt fails; each signInSilently call replaces it.
     */
    private var authService: AccountAuthService? = null
    // 保存当前连接成功的穿戴设备，后续监听心率时会用到。
    private var connectedDevice: Device? = null
    // 保存当前心率 Sensor，和设备一起才能启动异步读取。
    private var connectedSensor: Sensor? = null
    // 业务层通过它接收华为 SDK 异步返回的心率结果。
    private var heartRateCallback: ((Float) -> Unit)? = null
    // 记录 SDK 侧是否认为当前心率读取处于活动状态。
    private var isHeartRateReading = false
    // 是否正在重新启动心率读取。
    private var isRestartingHeartRateRead = false
    /**
     * Created on first use and shared by start, restart and stop; when it is still null,
     * stopHeartRateRead only clears the reading flag.
     */
    private var sensorClient: SensorClient? = null
    /**
     * Set when the monitor is registered, and used by stopHeartRateRead to unregister the
     * listener.
     */
    private var monitorClient: MonitorClient? = null
    /**
     * Held for the life of this singleton and reused on re-registration, so the instance removed
     * on stop is the one that was registered; while it is null, registration runs even if the
     * stored preference says it is already registered.
     */
    private var monitorListener: MonitorListener? = null
    /**
     * A copy-on-write set, so observers can be added or removed while handleSensorDataResult
     * iterates over it, without a ConcurrentModificationException.
     */
    private val heartRateObservers = CopyOnWriteArraySet<(Float) -> Unit>()

    // 穿戴设备通知按钮的反馈回调
    private var notificationFeedbackListener: ((Boolean) -> Unit)? = null

    /**
     * 注册心率观察者
     */
    fun addHeartRateObserver(observer: (Float) -> Unit) {
        // Adding the same function instance twice keeps a single entry, so that observer is
        // notified once per reading.
        heartRateObservers.add(observer)
    }

    fun removeHeartRateObserver(observer: (Float) -> Unit) {
        // Removal matches by equality, which for lambdas is normally identity, so the caller must
        // pass the same instance it registered.
        heartRateObservers.remove(observer)
    }

    /**
     * 检查华为穿戴 SDK 的基础配置。
     */
    fun checkSdkConfiguration() {
        val appId = "YOUR_HUAWEI_APP_ID"
        if (appId.isBlank()) {
            logger.warn(TAG, "Huawei Health/Wear SDK is not configured.", null)
        } else {
            logger.info(TAG, "Huawei Health/Wear SDK baseline is ready.")
        }
    }

    /** Whether the Huawei Health app is installed on this phone. */
    fun isAppInstalled(context: Context): Boolean =
        runCatching { context.packageManager.getPackageInfo(HUAWEI_HEALTH_PACKAGE, 0) }.isSuccess

    /**
     * 请求运动健康权限，并无感登录
     */
    fun signInSilently(
        context: Context,
        registerCallback: (Any?) -> Unit,
        onDevices: (List<Device>) -> Unit,
        onFailure: (String) -> Unit
    ) {
        // Requests four Health Kit read scopes: real-time heart rate, health behaviour, sleep and
        // heart rate.
        val scopeList = listOf(
            Scope("https://www.huawei.com/healthkit/extend/realtimeheart.read"),
            Scope("https://www.huawei.com/healthkit/extend/healthbehavior.read"),
            Scope("https://www.huawei.com/healthkit/sleep.read"),
            Scope("https://www.huawei.com/healthkit/heartrate.read")
        )

        // Asks for the ID token, the ID and an access token together with the scopes above.
        val authParams: AccountAuthParams =
            AccountAuthParamsHelper()
                .setIdToken()
                .setId()
                .setAccessToken()
                .setScopeList(scopeList)
                .createParams()

        // Built with the application context; the caller's context is passed on only to the wear
        // permission step.
        val authService = AccountAuthManager.getService(appContext, authParams)
        this.authService = authService
        // 调用静默登录
        val task: Task<AuthAccount>? = authService?.silentSignIn()

        // A successful silent sign-in goes straight on to wear permissions and device loading, and
        // the returned account itself is not used; if no task comes back, the trailing elvis
        // reports the init failure message.
        task?.addOnSuccessListener {
            requestWearPermissionAndLoadDevices(context, onDevices, onFailure)
        }?.addOnFailureListener { e ->
            if (e is ApiException) {
                // 静默登录失败时改为拉起登录页面
                val signInIntent: Intent? = this.authService?.signInIntent
                // The intent is handed to the caller as Any?, and the caller must launch it; this
                // path does not go on to device loading by itself.
                if (signInIntent != null) {
                    registerCallback(signInIntent)
                } else {
                    onFailure(INIT_FAILED_MESSAGE)
                }
            } else {
                // Any failure other than ApiException reports the generic init failure with no
                // interactive fallback.
                onFailure(INIT_FAILED_MESSAGE)
            }
        }
            ?: onFailure(INIT_FAILED_MESSAGE)
    }

    /**
     * 申请华为侧相关权限, 获取已绑定的设备列表
     *
     * @param context 应用程序或活动的上下文。
     * @param onDevices 成功获取到连接设备列表后的回调。
     * @param onFailure 发生错误时的失败回调。
     */
    fun requestWearPermissionAndLoadDevices(
        context: Context,
        onDevices: (List<Device>) -> Unit,
        onFailure: (String) -> Unit
    ) {
        val mHiWearManager = HiWear.a(context)
        // Local to this call, so each request can load devices once, whichever of the two success
        // paths fires first.
        var loadRequested = false

        // 权限回调和请求成功回调都会触发加载，设备列表只查询一次
        fun loadOnce() {
            // For example, if the permission callback fires and then the task succeeds, the first
            // call sets the flag and queries devices, and the second returns here.
            if (loadRequested) {
                return
            }
            loadRequested = true
            com.huawei.wearengine.common.a.b(context, "Context must not be null!")
            b.a_3 = context.applicationContext
            // The null check both outside and inside the lock creates one shared client and one
            // proxy even if two threads race, while the outer check skips locking once they exist.
            if (DeviceClient.b == null) {
                synchronized(DeviceClient::class.java) {
                    if (DeviceClient.b == null) {
                        val client = DeviceClient()
                        if (DeviceServiceProxy.d == null) {
                            synchronized(DeviceServiceProxy::class.java) {
                                if (DeviceServiceProxy.d == null) {
                                    DeviceServiceProxy.d = DeviceServiceProxy()
                                }
                            }
                        }
                        client.a = DeviceServiceProxy.d
                        DeviceClient.b = client
                    }
                }
            }
            // The device list from the task is passed unchanged to onDevices, so an empty list
            // reaches the caller as is; a failure logs and reports the no-device message.
            DeviceClient.b.a().also {
                // 查询成功
                it.addOnSuccessListener { devices -> onDevices(devices) }
                // 查询失败
                it.addOnFailureListener { e ->
                    logger.error(TAG, "Wear device search failed.", e)
                    onFailure(NO_DEVICE_MESSAGE)
                }
            }
        }

        // a() reports init failure, while b() starts the device load and ignores the permission
        // array it receives.
        val authCallback: AuthCallback =
            object : AuthCallback {
                override fun a() {
                    onFailure(INIT_FAILED_MESSAGE)
                }

                override fun b(permissions: Array<out Permission>?) {
                    loadOnce()
                }
            }
        // The four permissions are requested together in a single call as varargs.
        val permissions: Array<out Permission?> = arrayOf(
            Permission.b, Permission.c, Permission.d, Permission.e
        )
        // Task success is a second way to load devices besides the callback; task failure logs and
        // reports init failure.
        mHiWearManager.b(authCallback, *permissions).also {
            // 请求成功
            it.addOnSuccessListener {
                loadOnce()
            }
            // 请求失败
            it.addOnFailureListener { e ->
                logger.error(TAG, "Wear permission request failed.", e)
                onFailure(INIT_FAILED_MESSAGE)
            }
        }
    }

    /**
     * 使用穿戴引擎的方式查询设备的传感器列表，并找出心率传感器
     *
     * @param context 应用程序或活动的上下文。
     * @param device 要查询传感器列表的 [Device] 对象。
     * @param onSensor 查询完成后的回调，未找到心率传感器时为 null。
     * @param onFailure 发生错误时的失败回调。
     */
    fun queryDeviceSensors(
        context: Context,
        device: Device,
        onSensor: (Sensor?) -> Unit,
        onFailure: (String) -> Unit
    ) {
        // 初始化 SensorClient
        sensorClient = HiWear.b(context)
        // Replaces sensorClient with a new client on every call; if the call yields no task, the
        // elvis below reports the no-connected-device message.
        sensorClient?.b(device)?.also {
            // 请求成功
            it.addOnSuccessListener { sensors ->
                // 查找心率传感器
                val sensor = sensors.orEmpty().firstOrNull { candidate -> candidate.a == "HR" }
                // When no such sensor exists, the stored device and sensor stay unchanged and no
                // monitor is registered.
                if (sensor == null) {
                    onSensor(null)
                } else {
                    // Stored before the monitor is registered and before onSensor runs, so
                    // restartHeartRateRead and a following startHeartRateRead both find them.
                    connectedDevice = device
                    connectedSensor = sensor
                    registerSensorMonitor(device, context)
                    onSensor(sensor)
                }
            }
            // 请求失败
            it.addOnFailureListener { e ->
                logger.error(TAG, "Wear sensor list failed.", e)
                onFailure(NO_CONNECTED_DEVICE_MESSAGE)
            }
        }
            ?: onFailure(NO_CONNECTED_DEVICE_MESSAGE)
    }

    /**
     * 使用异步监听方式启动心率读取。
     *
     * @param context 应用程序或活动的上下文。
     * @param device 当前正在读取数据的 [Device] 对象。
     * @param sensor 用于启动读取的 [Sensor] 对象。
     * @param onHeartRate 收到心率数据时的回调。
     * @param onStarted 心率监听任务成功启动后的回调。
     * @param onFailure 启动失败时的回调。
     */
    fun startHeartRateRead(
        context: Context,
        device: Device,
        sensor: Sensor,
        onHeartRate: (Float) -> Unit,
        onStarted: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        // Reuses the client left by queryDeviceSensors and creates one only when this is called
        // without that step.
        sensorClient = sensorClient ?: HiWear.b(context)
        connectedDevice = device
        connectedSensor = sensor
        // Replaces any earlier single callback, while registered observers keep receiving readings
        // alongside it.
        heartRateCallback = onHeartRate
        // 开始监听
        sensorClient?.a(device, sensor) { errorCode, result ->
            handleSensorDataResult(errorCode, result)
        }?.also {
            // 请求成功
            it.addOnSuccessListener {
                // Set only after the request succeeds; restartHeartRateRead checks this flag to
                // decide whether to resume.
                isHeartRateReading = true
                onStarted()
            }
            // 请求失败
            it.addOnFailureListener { e ->
                logger.error(TAG, "Wear async heart rate read failed.", e)
                // On failure the reading flag keeps its previous value, and the device, sensor and
                // callback stay stored.
                onFailure(HEART_RATE_READ_FAILED_MESSAGE)
            }
        }
    }

    /**
     * 处理传感器异步读取的结果。
     *
     * 类型 6 为心率数据，分发给回调和观察者；类型 0 和 1 按通道记录日志。
     */
    fun handleSensorDataResult(errorCode: Int, result: DataResult) {
        // A null nested type matches neither branch, so the result is dropped silently.
        val sensorType: Int? = result.e?.c
        if (sensorType == 6) {
            val values = result.a()
            if (values.isNotEmpty()) {
                // Only the first value is used, even if more values are present.
                val heartRate = values.first()
                logger.debug(TAG, "heart rate errorCode is: $errorCode data is: $heartRate")
                // Readings of 0 or 255 are logged with the wearing warning and returned early, so
                // neither the callback nor the observers see them.
                if (heartRate == 0f || heartRate == 255f) {
                    logger.warn(TAG, "可能是手表佩戴的位置有误或佩戴较松", null)
                    return
                }
                // The single callback runs first, then each observer in set order, all on the
                // thread that delivered the result.
                heartRateCallback?.invoke(heartRate)
                for (observer in heartRateObservers) {
                    observer(heartRate)
                }
            }
        } else if (sensorType == 1 || sensorType == 0) {
            // Each element of the result's c list is treated as a per-channel DataResult and only
            // logged.
            for (item in result.c) {
                val channelResult = item as DataResult
                logger.debug(
                    TAG,
                    "channel is: ${channelResult.d} data is: ${Arrays.toString(channelResult.a())}"
                )
            }
        }
    }

    /**
     * 注册设备连接状态和佩戴状态的变化监听
     */
    private fun registerSensorMonitor(connectedDevice: Device, context: Context) {
        // Read from the same preferences file that saveRegisterState writes.
        val isRegister = appContext.getSharedPreferences(
            PREF_DEVICE_CONFIG,
            Context.MODE_PRIVATE
        ).getBoolean(KEY_IS_REGISTER, false)
        // The persisted flag, with the listener held by this process, stops a second
        // registration across queries. It becomes true only after registration succeeds and is
        // cleared when a read stops successfully.
        if (!isRegister || monitorListener == null) {
            // 初始化MonitorClient
            b.a_3 = context.applicationContext
            monitorClient = MonitorClient.a()
            // Reuses the held listener when one exists, so repeated registrations do not pile up
            // new instances.
            val monitorListener =
                monitorListener ?: MonitorListener { _: Int, item: MonitorItem, data: MonitorData ->
                    val status = data.b
                    // Judging by their log messages, the first branch handles connection status
                    // codes and the second branch handles wear status.
                    if (item.a == MonitorItem.b.a) {
                        when (status) {
                            // Only a reconnect restarts reading; disconnect, connect failure and
                            // deletion are only logged.
                            WEAR_STATUS_CONNECTED -> {
                                logger.info(TAG, "设备已重新连接")
                                restartHeartRateRead()
                            }
                            WEAR_STATUS_DISCONNECTED -> logger.info(TAG, "设备已断开连接")
                            WEAR_STATUS_CONNECT_FAILED -> logger.info(TAG, "设备已连接失败")
                            WEAR_STATUS_DELETED -> logger.info(TAG, "设备被删除")
                        }
                    } else if (item.a == MonitorItem.c.a) {
                        // Only status 1 counts as worn, and any other value is logged as not worn.
                        if (status == WEAR_STATUS_WORN) {
                            logger.info(TAG, "已佩戴")
                            restartHeartRateRead()
                        } else {
                            logger.info(TAG, "未佩戴")
                        }
                    }
                }.also { monitorListener = it }
            // 监听佩戴和可连接状态
            val syncMonitorItemList: MutableList<MonitorItem> =
                mutableListOf<MonitorItem>(MonitorItem.b, MonitorItem.c)
            // Success persists the registered flag; failure only logs, leaving the flag false, so
            // the next queryDeviceSensors tries to register again.
            monitorClient?.c(connectedDevice, syncMonitorItemList, monitorListener)?.also {
                // 注册成功
                it.addOnSuccessListener {
                    saveRegisterState(true)
                }
                // 注册失败
                it.addOnFailureListener { e ->
                    logger.error(TAG, "Wear monitor register failed.", e)
                }
            }
        }
    }

    /**
     * 根据需要重新启动心率监听。
     *
     * 穿戴连接 / 佩戴状态变化时触发
     */
    fun restartHeartRateRead() {
        // Continues when either the persisted monitoring switch is on or a read is active. For
        // example, with the switch off and no active read it returns, but with the switch on it
        // continues even if no read is active.
        if (!appContext.getSharedPreferences(PREF_DEVICE_CONFIG, Context.MODE_PRIVATE)
                .getBoolean(KEY_IS_OPEN_MONITORING, false) && !isHeartRateReading
        ) {
            return
        }
        // Stops overlapping restarts, for example when a reconnect event and a worn event arrive
        // close together.
        if (isRestartingHeartRateRead) {
            return
        }
        // Without a stored device and sensor nothing restarts, and the restart flag has not been
        // set yet.
        val device = connectedDevice ?: return
        val sensor = connectedSensor ?: return
        val readerCallback = sensorClient ?: HiWear.b(appContext).also { sensorClient = it }
        isRestartingHeartRateRead = true
        // Uses the same result handler as startHeartRateRead, so the last registered callback and
        // the observers keep receiving data.
        readerCallback.a(device, sensor) { errorCode, result ->
            handleSensorDataResult(errorCode, result)
        }?.also { task ->
            // 启动成功 / 失败的回调部分
            task.addOnSuccessListener {
                isHeartRateReading = true
                // The restart guard is cleared in both listeners, so a finished attempt lets later
                // events restart again.
                isRestartingHeartRateRead = false
            }
            task.addOnFailureListener { e ->
                isRestartingHeartRateRead = false
                logger.error(TAG, "Wear restart heart rate read failed.", e)
            }
        }
    }

    /**
     * 通知穿戴设备
     *
     * @param message 通知内容。
     * @param template 要发送的 [NotificationTemplate] 消息模板。
     * @param onSuccess 通知发送成功时的回调。
     * @param onFailure 发送失败时的回调，并带有一个描述错误的字符串。
     */
    fun sendNotification(
        message: String,
        template: NotificationTemplate,
        onSuccess: () -> Unit = {},
        onFailure: (String) -> Unit = {}
    ) {
        // The builder's fields are filled in below and then built when the notification is sent.
        val builder: Notification.Builder = Notification.Builder()
        val device: Device? = connectedDevice
        // 消息类型 。目前支持提醒类 // 应用包名
        builder.a = template.a
        // The package name is a fixed string, not read from the context.
        builder.b = "cn.solmeza.tanxian.app"
        // 消息标题内容
        builder.c = WEAR_NOTIFY_TITLE
        // 消息通知体
        builder.d = message
        // Every template except the no-button one gets the two buttons, with ids 2 and 3, and the
        // action handler; the no-button template gets neither.
        if (template != NotificationTemplate.NOTIFICATION_TEMPLATE_NO_BUTTON) {
            val templateMap = HashMap<Int?, String?>()
            //创建要显示的按钮
            templateMap[NOTIFY_FEEDBACK_BUTTON_ONE] = WEAR_NOTIFY_BUTTON_OK
            templateMap[NOTIFY_FEEDBACK_BUTTON_TWO] = WEAR_NOTIFY_BUTTON_DELAY
            // 设置需要显示的按钮
            builder.e = templateMap
            // 接收用户对通知的操作响应并对操作进行处理
            builder.f = object : Action {
                // Errors reported here are only logged, and onFailure is not called from this
                // path.
                override fun a(notification: Notification, errCode: Int, msg: String) {
                    logger.error(TAG, "Wear notification error $errCode $msg", null)
                }

                override fun b(notification: Notification, actionButton: Int) {
                    // Button presses are mapped to a Boolean for the registered feedback listener.
                    dispatchNotificationFeedback(actionButton)
                }
            }
        }
        // Sends only when a device is stored and its e equals the connected status, 2; otherwise
        // the SDK is not called and the no-connected-device message is reported.
        if (device != null && device.e == WEAR_STATUS_CONNECTED) {
            com.huawei.wearengine.common.a.b(appContext, "Context must not be null!")
            b.a_3 = appContext.applicationContext
            val notifyClient: NotifyClient = NotifyClient.a()
            notifyClient.b(device, builder.a()).also {
                // 通知推送成功回调
                it.addOnSuccessListener {
                    logger.debug(TAG, "Notify the wearables successfully")
                    onSuccess()
                }
                // 通知推送失败回调
                it.addOnFailureListener { e ->
                    var errorMessage = e.message ?: ""
                    // A null or blank exception message is replaced with the default failure text
                    // before it is logged and passed on.
                    if (errorMessage.isBlank()) {
                        errorMessage = NOTIFY_FAILED_MESSAGE
                    }
                    logger.error(TAG, "Failed to notify the wearable device $errorMessage", e)
                    onFailure(errorMessage)
                }
            }
        } else {
            onFailure(NO_CONNECTED_DEVICE_MESSAGE)
        }
    }

    fun setNotificationFeedbackListener(listener: ((Boolean) -> Unit)?) {
        // Holds only one listener: a new one replaces the old, and passing null stops feedback
        // from being delivered.
        notificationFeedbackListener = listener
    }

    /**
     * 停止通过 SensorClient 执行的异步心率读取。
     */
    fun stopHeartRateRead(device: Device?, sensor: Sensor?, onStopped: () -> Unit) {
        val currentSensorClient = sensorClient
        // A missing client, device or sensor counts as already stopped: onStopped runs at once,
        // while the monitor and the persisted register flag are left as they are.
        if (currentSensorClient == null || device == null || sensor == null) {
            isHeartRateReading = false
            onStopped()
            return
        }

        currentSensorClient.c(device, sensor) { errorCode ->
            logger.debug(TAG, "stopAsyncRead ${sensor.a} errorCode is: $errorCode")
        }.also { task ->
            task.addOnSuccessListener {
                isHeartRateReading = false
                // After a successful stop, the monitor listener is unregistered and the register
                // flag is cleared. The listener object stays in its field, so the next
                // queryDeviceSensors registers that same instance again.
                monitorListener?.let { listener -> monitorClient?.d(listener) }
                saveRegisterState(false)
                onStopped()
            }
            task.addOnFailureListener { e ->
                logger.error(TAG, "Wear stop heart rate read failed.", e)
                // A failed stop still clears the reading flag and calls onStopped, but the monitor
                // stays registered.
                isHeartRateReading = false
                onStopped()
            }
        }
    }

    /**
     * 应用引擎方式登录标记
     */
    fun saveEngineLoginFlag() {
        // apply() writes to disk asynchronously, while later reads in this process see the new
        // value at once.
        appContext.getSharedPreferences(PREF_DEVICE_CONFIG, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_HUAWEI_ENGINE_LOGIN, true).apply()
    }

    /**
     * 保存传感器监听是否已注册
     */
    fun saveRegisterState(isRegister: Boolean) {
        // Written with apply(), so registerSensorMonitor in this process sees the new value right
        // away even before the write reaches disk.
        appContext.getSharedPreferences(PREF_DEVICE_CONFIG, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_IS_REGISTER, isRegister).apply()
    }

    private fun dispatchNotificationFeedback(actionButton: Int) {
        // Button 2, "知道了", gives false and button 3, "稍后提示", gives true, so true means remind
        // later; any other id is ignored.
        when (actionButton) {
            NOTIFY_FEEDBACK_BUTTON_ONE -> notificationFeedbackListener?.invoke(false)
            NOTIFY_FEEDBACK_BUTTON_TWO -> notificationFeedbackListener?.invoke(true)
        }
    }

    companion object {
        private const val HUAWEI_HEALTH_PACKAGE = "com.huawei.health"
        private const val TAG = "HuaweiHealthSdkManager"
        private const val WEAR_NOTIFY_TITLE = "中国户外预警"
        private const val NOTIFY_FAILED_MESSAGE = "发送穿戴设备通知失败"
        private const val NO_CONNECTED_DEVICE_MESSAGE = "没有获取到连接设备"
        private const val NO_DEVICE_MESSAGE = "请将穿戴设备正常连接到手机后重试"
        private const val INIT_FAILED_MESSAGE = "初始化失败"
        private const val HEART_RATE_READ_FAILED_MESSAGE = "任务提交失败"
        private const val WEAR_NOTIFY_BUTTON_OK = "知道了"
        private const val WEAR_NOTIFY_BUTTON_DELAY = "稍后提示"
        /**
         * These ids must match both the keys put into the button map and the cases in
         * dispatchNotificationFeedback.
         */
        private const val NOTIFY_FEEDBACK_BUTTON_ONE = 2
        private const val NOTIFY_FEEDBACK_BUTTON_TWO = 3

        /**
         * Status codes are compared against monitor data and the device's e field; the value 1 is
         * used only for wear status and 2 only for connection status.
         */
        private const val WEAR_STATUS_WORN = 1
        private const val WEAR_STATUS_CONNECTED = 2
        private const val WEAR_STATUS_DISCONNECTED = 3
        private const val WEAR_STATUS_CONNECT_FAILED = 4
        private const val WEAR_STATUS_DELETED = 5

        /**
         * All flags live in one private preferences file shared by registration, restart and the
         * login flag.
         */
        private const val PREF_DEVICE_CONFIG = "device_config"
        private const val KEY_IS_OPEN_MONITORING = "is_open_monitoring"
        private const val KEY_IS_REGISTER = "is_register"
        private const val KEY_HUAWEI_ENGINE_LOGIN = "huawei_engine_login"
    }
}
