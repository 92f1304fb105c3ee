/*
 * Runs at most one background upload of a local road book at a time through a single WorkManager
 * unique-work chain, and keeps each road book's stored localUploadState and an event stream in
 * step with that work. tryEnqueue checks the target under a mutex, marks it queued (state 2) on
 * disk, and then replaces the unique work. start() launches two collectors: one mirrors WorkInfo
 * changes into state 2 or 1, or back to 0 when the work ends; the other reacts to account changes
 * by resetting state-3 routes and cancelling work owned by another user. The owner uid and main id
 * travel in work tags, so each collector can find the route from a WorkInfo alone. Cancel and
 * failure paths go through requeueRoute, which writes state 0 and emits a terminal event.
 */
package cn.solmeza.tanxian.app.feature.roadbook

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager

import cn.solmeza.tanxian.app.data.datasource.local.RoadBookLocalRouteStore
import cn.solmeza.tanxian.app.data.model.RoadBookLocalUploadState
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.baselib.network.connectivity.NetworkConnectivityObserver
import cn.solmeza.tanxian.baselib.network.connectivity.isAvailable

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 道书自动上传调度器：
 * - app 全局保证只有一个自动上传 worker 运行；
 * - 根据 WorkManager 运行态与登录账号同步本地道书的自动上传状态。
 */
@Singleton
class RoadBookAutoUploadManager @Inject constructor(
    @ApplicationContext appContext: Context,
    private val routeStore: RoadBookLocalRouteStore,
    private val connectivityObserver: NetworkConnectivityObserver,
    private val sessionManager: SessionManager
) {
    private val workManager = WorkManager.getInstance(appContext)
    /**
     * SupervisorJob keeps a failure in one collector from cancelling the other; file I/O is moved
     * to Dispatchers.IO explicitly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Only tryEnqueue and cancelForAccount take this lock; the two collectors started in start()
     * write route state without it.
     */
    private val mutex = Mutex()
    private var started = false
    /**
     * The extra buffer lets the non-suspending tryEmit in tryEnqueue succeed while subscribers lag
     * by up to 8 events; past that, tryEmit drops the event. Other paths use the suspending emit.
     */
    private val _events = MutableSharedFlow<RoadBookAutoUploadEvent>(extraBufferCapacity = 8)
    val events = _events.asSharedFlow()

    /**
     * 启动调度器并持续同步 WorkManager 运行态与登录账号。
     */
    @Synchronized
    fun start() {
        if (started) {
            return
        }
        started = true
        scope.launch {
            // collectLatest cancels an unfinished reconcile when a newer WorkInfo list arrives, so
            // the newest list wins; a cancelled pass may already have written part of its changes.
            workManager.getWorkInfosForUniqueWorkFlow(UNIQUE_WORK_NAME).collectLatest { infos ->
                reconcileWorkInfos(infos)
            }
        }
        scope.launch {
            // Maps each session to a positive user id, or null when logged out.
            // distinctUntilChanged makes reconcileSession run only on a real account change,
            // including a logout.
            sessionManager.session
                .map { snapshot ->
                    snapshot.profile.userId.takeIf { snapshot.isLoggedIn && it > 0 }
                }
                .distinctUntilChanged()
                .collectLatest { currentUserId ->
                    reconcileSession(currentUserId)
                }
        }
    }

    /**
     * 尝试为指定正式道书投递自动上传任务。
     *
     * 规则：
     * 1. 本地道书不处于空闲状态时直接失败；
     * 2. 无网络时直接跳过；
     * 3. 若当前已有自动上传任务存在，则不并发投入第二条；
     * 4. 检查目标与写入运行态在同一把调度锁内完成。
     */
    suspend fun tryEnqueue(mainId: String): RoadBookAutoUploadEnqueueResult {
        return mutex.withLock {
            // Without a current user there is no owner for the route or the work tags, so nothing
            // is scheduled.
            val ownerUid = routeStore.currentUserId() ?: return@withLock RoadBookAutoUploadEnqueueResult.LOCAL_SCHEDULER_FAILED
            val target = withContext(Dispatchers.IO) {
                routeStore.fileStorage.getRouteBean(ownerUid, mainId)
            } ?: return@withLock RoadBookAutoUploadEnqueueResult.LOCAL_SCHEDULER_FAILED
            val currentNetwork = connectivityObserver.getSnapshot()
            val hasNetwork = currentNetwork.isAvailable(requireValidated = true)
            // The WorkManager busy query only runs when the network is usable; otherwise the
            // NO_NETWORK result is already decided.
            val activeAutoWork = hasNetwork && activeWorkInfo() != null
            // Order matters. A route in state 2 with no network returns LOCAL_SCHEDULER_FAILED,
            // not LOCAL_NO_NETWORK.
            val preCheck = when {
                target.localUploadState != 0 -> {
                    RoadBookAutoUploadEnqueueResult.LOCAL_SCHEDULER_FAILED
                }
                !hasNetwork -> RoadBookAutoUploadEnqueueResult.LOCAL_NO_NETWORK
                activeAutoWork -> RoadBookAutoUploadEnqueueResult.LOCAL_AUTO_BUSY
                else -> RoadBookAutoUploadEnqueueResult.ENQUEUED
            }
            if (preCheck != RoadBookAutoUploadEnqueueResult.ENQUEUED) {
                return@withLock preCheck
            }
            // The state is checked again inside the write transform, because the collectors can
            // change it after the read above without taking the mutex. Only a route still at 0
            // becomes 2; otherwise takeIf yields null and enqueue fails.
            val persisted = withContext(Dispatchers.IO) {
                var queued = false
                // 仅当写入时目标仍处于空闲状态才标记为已排队
                routeStore.loadRouteForUser(ownerUid, mainId) { route ->
                    if (route.localUploadState == 0) {
                        queued = true
                        route.copy(localUploadState = 2)
                    } else {
                        route
                    }
                }?.takeIf { queued }
            } ?: return@withLock RoadBookAutoUploadEnqueueResult.LOCAL_SCHEDULER_FAILED

            // The worker receives the owner and route ids as input data.
            val input = Data.Builder()
                .putInt(KEY_OWNER_UID, ownerUid)
                .putString(KEY_MAIN_ID, mainId)
                .build()
            // The work waits for any connected network, and a retry backs off exponentially from
            // 10 seconds. The owner and route tags are what parseRouteKey reads back.
            val request = OneTimeWorkRequestBuilder<RoadBookAutoUploadWorker>()
                .setInputData(input)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    BACKOFF_SECONDS,
                    TimeUnit.SECONDS
                )
                .addTag(WORK_TAG)
                .addTag("$OWNER_TAG_PREFIX$ownerUid")
                .addTag("$ROUTE_TAG_PREFIX$mainId")
                .build()
            try {
                // The busy check has already returned when unfinished work existed, so REPLACE
                // here only replaces finished history in the chain.
                val operation = workManager.beginUniqueWork(
                    UNIQUE_WORK_NAME,
                    ExistingWorkPolicy.REPLACE,
                    request
                ).enqueue()
                withContext(Dispatchers.IO) {
                    // Blocks an IO thread until WorkManager confirms the enqueue; a failed
                    // operation throws, and the catch below handles it.
                    operation.result.get()
                }
                // Reports the newly persisted state 2 as a non-terminal change.
                _events.tryEmit(
                    RoadBookAutoUploadEvent(
                        mainId = mainId,
                        ownerUid = ownerUid,
                        localUploadState = persisted.localUploadState,
                        terminal = false
                    )
                )
                RoadBookAutoUploadEnqueueResult.ENQUEUED
            } catch (e: Exception) {
                // Rolls the route from 2 back to 0, so a later tryEnqueue can accept it again.
                requeueRoute(ownerUid, mainId)
                RoadBookAutoUploadEnqueueResult.LOCAL_SCHEDULER_FAILED
            }
        }
    }

    /**
     * 在 WorkInfo 观察者中更新自动上传运行态。
     */
    private suspend fun reconcileWorkInfos(infos: List<WorkInfo>) {
        // Only the first unfinished entry is used; because this chain is replaced on each enqueue,
        // it normally holds a single job.
        val activeInfo = infos.firstOrNull { !it.state.isFinished }
        if (activeInfo != null) {
            val key = parseRouteKey(activeInfo) ?: return
            updateAutoState(
                ownerUid = key.ownerUid,
                mainId = key.mainId,
                queuedCount = when (activeInfo.state) {
                    // A job waiting for constraints or backoff shows as 2 (queued); RUNNING or
                    // BLOCKED shows as 1.
                    WorkInfo.State.ENQUEUED -> 2
                    else -> 1
                },
                cancelRequested = false
            )
            return
        }
        // With no unfinished work, the first entry is the last job; an empty list means there is
        // nothing to reconcile.
        val latest = infos.firstOrNull() ?: return
        val key = parseRouteKey(latest) ?: return
        val persisted = withContext(Dispatchers.IO) {
            routeStore.fileStorage.getRouteBean(key.ownerUid, key.mainId)
        }
        // If the stored state still counts as uploading after the job ended, it is reset to 0 on
        // disk. Otherwise only a terminal event with state 0 is emitted, and nothing is written.
        if (persisted != null && RoadBookLocalUploadState.isUploadActive(persisted.localUploadState)) {
            requeueRoute(key.ownerUid, key.mainId)
        } else {
            _events.emit(
                RoadBookAutoUploadEvent(
                    mainId = key.mainId,
                    ownerUid = key.ownerUid,
                    localUploadState = 0,
                    terminal = true
                )
            )
        }
    }

    /**
     * 账号切换时重置当前账号处于指定状态的本地道书，并取消不属于当前账号的自动上传任务。
     */
    private suspend fun reconcileSession(currentUserId: Int?) {
        // After a logout (null), the reset is skipped, and any active work counts as owned by
        // someone else and is cancelled below.
        if (currentUserId != null) {
            val affectedMainIds =
                withContext(Dispatchers.IO) {
                    val fileStorage = routeStore.fileStorage
                    // Only routes left in state 3 are returned to idle for the user who just
                    // logged in.
                    val resetStates = setOf(3)
                    // Holds the fileStorage monitor across the whole list-and-save loop for this
                    // user.
                    synchronized(fileStorage) {
                        if (currentUserId <= 0 || resetStates.isEmpty()) {
                            return@withContext emptyList<String>()
                        }
                        val mainIds = ArrayList<String>()
                        for (route in fileStorage.listRouteBeans(currentUserId)) {
                            if (route.localUploadState in resetStates) {
                                fileStorage.saveRouteBean(currentUserId, route.copy(localUploadState = 0))
                                mainIds.add(route.mainId)
                            }
                        }
                        mainIds
                    }
                }
            // Emits one terminal state-0 event for each route that was reset.
            affectedMainIds.forEach { mainId ->
                _events.emit(
                    RoadBookAutoUploadEvent(
                        mainId = mainId,
                        ownerUid = currentUserId,
                        localUploadState = 0,
                        terminal = true
                    )
                )
            }
        }
        val activeInfo = activeWorkInfo() ?: return
        val key = parseRouteKey(activeInfo) ?: return
        // Work belonging to the current user keeps running.
        if (currentUserId == key.ownerUid) {
            return
        }
        // A failed cancel result is ignored; the route is still put back to state 0.
        val operation = workManager.cancelWorkById(activeInfo.id)
        withContext(Dispatchers.IO) {
            runCatching { operation.result.get() }
        }
        requeueRoute(key.ownerUid, key.mainId)
    }

    /**
     * 从 WorkInfo tag 中解析运行任务归属的正式道书。
     */
    private fun parseRouteKey(info: WorkInfo): RoadBookAutoUploadRouteKey? {
        // Takes the first owner tag whose suffix parses as an Int, so "road_book_owner:42" gives
        // 42 and a non-numeric suffix is skipped. Both tags must be present, or null is returned.
        val ownerUid =
            info.tags.firstNotNullOfOrNull {
                if (it.startsWith(OWNER_TAG_PREFIX)) {
                    it.removePrefix(OWNER_TAG_PREFIX).toIntOrNull()
                } else {
                    null
                }
            } ?: return null
        val mainId =
            info.tags.firstNotNullOfOrNull {
                if (it.startsWith(ROUTE_TAG_PREFIX)) {
                    it.removePrefix(ROUTE_TAG_PREFIX)
                } else {
                    null
                }
            } ?: return null
        return RoadBookAutoUploadRouteKey(ownerUid, mainId)
    }

    /**
     * 获取唯一自动上传队列中仍未结束的任务。
     */
    private suspend fun activeWorkInfo(): WorkInfo? {
        // first() takes one snapshot of the unique-work list instead of keeping the flow open.
        val infos = workManager.getWorkInfosForUniqueWorkFlow(UNIQUE_WORK_NAME).first()
        return infos.firstOrNull { !it.state.isFinished }
    }

    /**
     * 取消指定账号仍未完成的自动上传，并把本地状态放回 pending。
     */
    suspend fun cancelForAccount(ownerUid: Int) {
        mutex.withLock {
            val activeInfo = activeWorkInfo() ?: return@withLock
            val key = parseRouteKey(activeInfo) ?: return@withLock
            // Work owned by another account is left running.
            if (key.ownerUid != ownerUid) {
                return@withLock
            }
            val operation = workManager.cancelWorkById(activeInfo.id)
            withContext(Dispatchers.IO) {
                runCatching { operation.result.get() }
            }
            requeueRoute(key.ownerUid, key.mainId)
        }
    }

    /**
     * 将目标道书重新放回 pending。
     */
    private suspend fun requeueRoute(ownerUid: Int, mainId: String) {
        // State 0 is the idle state that tryEnqueue accepts; the event is marked terminal.
        updateAutoState(
            ownerUid = ownerUid,
            mainId = mainId,
            queuedCount = 0,
            cancelRequested = true
        )
    }

    /**
     * 更新本地持久化状态，并根据持久化结果广播自动上传变化。
     */
    private suspend fun updateAutoState(
        ownerUid: Int,
        mainId: String,
        queuedCount: Int,
        cancelRequested: Boolean
    ) {
        // Overwrites whatever state the route has, with no check. A null result, meaning no route
        // to write, emits no event.
        val persisted = withContext(Dispatchers.IO) {
            routeStore.loadRouteForUser(ownerUid, mainId) { route ->
                route.copy(localUploadState = queuedCount)
            }
        }
        if (persisted != null) {
            _events.emit(
                RoadBookAutoUploadEvent(
                    mainId = mainId,
                    ownerUid = ownerUid,
                    localUploadState = persisted.localUploadState,
                    terminal = cancelRequested
                )
            )
        }
    }

    /**
     * WorkManager persists unique names and tags across restarts, so renaming these would leave
     * existing work unmatched by activeWorkInfo and parseRouteKey.
     */
    companion object {
        private const val UNIQUE_WORK_NAME = "road_book_record_auto_upload"
        private const val WORK_TAG = "road_book_auto_upload"
        private const val OWNER_TAG_PREFIX = "road_book_owner:"
        private const val ROUTE_TAG_PREFIX = "road_book_route:"
        private const val KEY_OWNER_UID = "owner_uid"
        private const val KEY_MAIN_ID = "main_id"
        private const val BACKOFF_SECONDS = 10L
    }
}
