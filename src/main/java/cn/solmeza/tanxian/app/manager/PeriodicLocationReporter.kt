/*
 * Sends the device position to the location repository whenever a live, real-time, non-mock fix
 * with sane coordinates arrives while the reporter is started and the user is logged in. Each
 * report carries the latest valid heart-rate sample, encoded as the health payload. start()
 * registers the location listener and heart-rate observer, starts the gateway and launches a
 * login-state collector; stop() reverses all of this. All mutable state lives under lifecycleLock.
 * A generation counter, bumped on every start and stop, stops requests from an earlier lifecycle
 * from touching the current gate or reportJob.
 */
package cn.solmeza.tanxian.app.manager

import cn.solmeza.tanxian.app.data.model.LocationReportHealthPayload
import cn.solmeza.tanxian.app.data.repository.LocationReportRepository
import cn.solmeza.tanxian.app.manager.sdk.HuaweiHealthSdkManager
import cn.solmeza.tanxian.baselib.common.dispatcher.AppDispatchers
import cn.solmeza.tanxian.baselib.log.AppLogger
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.maplib.location.LocationService
import cn.solmeza.tanxian.maplib.location.LocationSnapshotFreshness
import cn.solmeza.tanxian.maplib.location.LocationSnapshotSource
import cn.solmeza.tanxian.maplib.location.MapLocationSnapshot
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * 周期位置上报：结合真实位置快照、登录态与心率样本上报位置。
 */
@Singleton
class PeriodicLocationReporter @Inject constructor(
    private val sessionManager: SessionManager,
    private val mapLocationGateway: MapLocationGateway,
    private val huaweiHealthSdkManager: HuaweiHealthSdkManager,
    private val repository: LocationReportRepository,
    private val logger: AppLogger
) {

    /**
     * Guards every mutable field below plus requestGate, because location, heart-rate and
     * coroutine callbacks can arrive on different threads.
     */
    private val lifecycleLock = Any()
    /**
     * SupervisorJob keeps one failing report coroutine from cancelling the session collector or
     * later reports.
     */
    private val scope = CoroutineScope(SupervisorJob() + AppDispatchers.ioDispatcher)
    private val requestGate = LocationReportRequestGate()

    @Volatile
    private var started = false
    private var sessionJob: Job? = null
    private var reportJob: Job? = null
    /**
     * Holds the float's string form, for example 72.0f becomes "72.0"; it is null until a valid
     * sample arrives and is reset to null by stop().
     */
    private var latestHeartRate: String? = null
    /**
     * A request captures this value when admitted and compares it on completion, so a request that
     * finishes after a stop/start cycle sees a mismatch and leaves the new state alone.
     */
    private var lifecycleGeneration: Long = 0L

    /**
     * 位置监听回调。
     */
    private val locationListener = LocationService.Listener { snapshot ->
        handleLocationSnapshot(snapshot)
    }

    /**
     * 心率观察者：注册到 SDK manager。
     */
    private val heartRateObserver: (Float) -> Unit = ::handleHeartRate

    /**
     * 仅记录有效心率样本（有限、大于 0 且不是无效标记值）。
     */
    private fun handleHeartRate(value: Float) {
        // Drops NaN, infinities, zero, negatives and the 255 marker before taking the lock.
        if (!value.isFinite() || value <= 0f || value == INVALID_HEART_RATE) return
        synchronized(lifecycleLock) {
            // Samples that arrive after stop() are ignored, so the cleared value stays null.
            if (started) latestHeartRate = value.toString()
        }
    }

    /**
     * 处理真实位置快照：只有在已启动、已登录、真实定位、坐标有效且不处于请求冷却时才触发上报。
     */
    private fun handleLocationSnapshot(snapshot: MapLocationSnapshot) {
        val loggedIn = sessionManager.isLoggedIn
        val point = snapshot.point

        // Any cached, last-known, mocked, non-live or errored snapshot is rejected before the gate
        // is consulted.
        val eligible = loggedIn &&
            snapshot.source == LocationSnapshotSource.REALTIME &&
            snapshot.freshness == LocationSnapshotFreshness.LIVE &&
            !snapshot.isCached &&
            !snapshot.isLastKnown &&
            !snapshot.isMock &&
            snapshot.errorCode == null

        if (!eligible) return

        // 坐标须为有限值、位于合法经纬度范围内且不为 (0, 0)
        val latitude = point.latitude
        val longitude = point.longitude
        // Out-of-range values such as latitude 91.0 are rejected, as is exactly (0.0, 0.0).
        if (!latitude.isFinite() || !longitude.isFinite()) return
        if (latitude !in -90.0..90.0 || longitude !in -180.0..180.0 ||
            (latitude == 0.0 && longitude == 0.0)
        ) return

        val now = System.currentTimeMillis()
        val generation: Long
        synchronized(lifecycleLock) {
            // The gate check and the generation capture share one lock, so the captured generation
            // belongs to the lifecycle that admitted the request.
            if (!started || !requestGate.tryAcquire(now)) return
            generation = lifecycleGeneration
        }

        // The payload is built with a null heart rate if no valid sample has been seen yet.
        val health = synchronized(lifecycleLock) {
            LocationReportHealthPayload(latestHeartRate).encode()
        }

        logger.debug(TAG, "周期位置上报请求已触发。")

        lateinit var requestJob: Job
        // LAZY start keeps the body from finishing before reportJob is assigned; otherwise the
        // finally's identity check could run first, and reportJob would then keep a completed job.
        requestJob = scope.launch(start = CoroutineStart.LAZY) {
            try {
                when (repository.reportLocation(health, snapshot.point.latitude, snapshot.point.longitude)) {
                    is NetworkResult.Success -> logger.debug(TAG, "周期位置上报成功。")
                    is NetworkResult.Failure -> logger.debug(TAG, "周期位置上报失败。")
                }
            } finally {
                // 仅当代际未变时释放门控；仍为当前请求时才清空 reportJob。
                synchronized(lifecycleLock) {
                    // start() and stop() have already reset the gate, so a stale request must not
                    // clear the new lifecycle's in-flight flag.
                    if (started && lifecycleGeneration == generation) {
                        requestGate.clearRequestInFlight()
                        if (reportJob === requestJob) {
                            reportJob = null
                        }
                    }
                }
            }
        }
        // If stop() ran after admission, the unstarted job is cancelled, so the network call never
        // happens.
        val accepted = synchronized(lifecycleLock) {
            if (started && lifecycleGeneration == generation) {
                reportJob = requestJob
                true
            } else {
                false
            }
        }
        if (accepted) {
            requestJob.start()
        } else {
            requestJob.cancel()
        }
    }

    /**
     * 处理登录态变化：未登录时重置请求门控并取消进行中的请求。
     */
    private fun handleLoginState(loggedIn: Boolean) {
        // Only the logged-out transition acts; because of distinctUntilChanged, an initial
        // logged-out emission also clears the gate once.
        if (loggedIn) return
        val inFlight: Job?
        synchronized(lifecycleLock) {
            if (!started) return
            requestGate.clearLastAttempt()
            inFlight = reportJob
            reportJob = null
        }
        // Cancelling triggers the job's finally, which still clears the in-flight flag because the
        // generation is unchanged.
        inFlight?.cancel()
    }

    /**
     * 启动：注册位置监听、心率观察者与登录态观察，若已有定位快照立即触发评估。
     */
    fun start() {
        val shouldStart = synchronized(lifecycleLock) {
            if (started) return@synchronized false
            started = true
            // Each start opens a new generation, and the gate starts empty.
            lifecycleGeneration += 1L
            requestGate.reset()
            true
        }
        if (!shouldStart) return

        // On any failure, stop() unwinds whatever was registered (started is already true), then
        // the error is rethrown.
        try {
            mapLocationGateway.addListener(locationListener)

            huaweiHealthSdkManager.addHeartRateObserver(heartRateObserver)

            mapLocationGateway.start()

            // 登录态观察：登出时取消进行中的请求。
            sessionJob = scope.launch {
                // Logged-in means both the session flag and a non-blank login token.
                sessionManager.session
                    .map { it.isLoggedIn && !it.authTokens.loginToken.isNullOrBlank() }
                    .distinctUntilChanged()
                    .collect { loggedIn -> handleLoginState(loggedIn) }
            }

            logger.info(TAG, "周期位置上报已启动。")

            // 若已有定位快照则立即触发一次评估。
            val current = mapLocationGateway.getCurrentLocation()
            // An existing fix goes through the same eligibility and gate path as listener
            // callbacks.
            if (current != null) handleLocationSnapshot(current)
        } catch (throwable: Throwable) {
            stop()
            throw throwable
        }
    }

    /**
     * 停止：幂等。取消所有请求、移除观察者、关闭定位服务。
     */
    fun stop() {
        val reportJobToCancel: Job?
        val sessionJobToCancel: Job?
        synchronized(lifecycleLock) {
            // Repeated calls return here, which makes stop() idempotent.
            if (!started) return
            started = false
            lifecycleGeneration += 1L
            requestGate.reset()
            latestHeartRate = null
            reportJobToCancel = reportJob
            sessionJobToCancel = sessionJob
            reportJob = null
            sessionJob = null
        }

        // Unregistering and cancelling happen outside the lock, using the references captured
        // inside it.
        mapLocationGateway.removeListener(locationListener)
        huaweiHealthSdkManager.removeHeartRateObserver(heartRateObserver)
        mapLocationGateway.stop()

        reportJobToCancel?.cancel()
        sessionJobToCancel?.cancel()

        logger.info(TAG, "周期位置上报已停止。")
    }

    private companion object {
        const val INVALID_HEART_RATE = 255f
        const val LOCATION_REPORT_OWNER = "periodic_location_report"
        const val REPORT_INTERVAL_MILLIS = 180_000L
        const val TAG = "LocationReport"
    }
}
