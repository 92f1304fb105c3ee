/*
 * Runs the injected startup tasks in two phases. First, tasks marked BLOCKING run on the caller's
 * thread. Then tasks marked DEFERRED run in a background coroutine, with the blocking tasks' names
 * passed in as already completed dependencies. Before anything runs, the tasks are sorted by name,
 * duplicate names are rejected, and blocking tasks are checked not to depend on deferred ones. The
 * synchronized run() and the started flag make later calls return at once, but only after the
 * blocking phase has finished.
 */
package cn.solmeza.tanxian.app.startup

import cn.solmeza.tanxian.baselib.common.dispatcher.AppDispatchers
import cn.solmeza.tanxian.baselib.log.AppLogger
import cn.solmeza.tanxian.baselib.startup.StartupTask
import cn.solmeza.tanxian.baselib.startup.StartupTaskExecutionMode
import cn.solmeza.tanxian.baselib.startup.StartupTaskObserver
import cn.solmeza.tanxian.baselib.startup.StartupTaskRunner

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 类功能描述：
 * 统一执行应用启动任务，并保证任意启动入口只初始化一次。
 */
@Singleton
class AppStartupCoordinator @Inject constructor(
    startupTasks: Set<@JvmSuppressWildcards StartupTask>,
    private val logger: AppLogger,
) {
    private val startupTasks: Set<StartupTask> = startupTasks

    /**
     * Because of SupervisorJob, a failing child does not cancel the scope. The scope is never
     * cancelled and lives as long as this singleton.
     */
    private val scope = CoroutineScope(SupervisorJob() + AppDispatchers.defaultDispatcher)

    private val taskRunner = StartupTaskRunner(
        object : StartupTaskObserver {
            // 协调器层暂不额外监听任务事件。
        },
    )

    @Volatile
    private var started = false

    /**
     * 执行应用启动任务。
     *
     * 阻塞任务会在当前调用链上完成执行，延迟任务则在后台作用域异步执行。
     */
    @Synchronized
    fun run() {
        if (started) {
            return
        }

        // Sorting by name gives the runner the same input order on every launch, whatever the
        // iteration order of the set.
        val orderedStartupTasks = startupTasks.sortedBy { startupTask -> startupTask.name }
        checkDuplicateNames(orderedStartupTasks)
        val blockingStartupTasks = orderedStartupTasks.filter { startupTask ->
            startupTask.executionMode == StartupTaskExecutionMode.BLOCKING
        }
        val deferredStartupTasks = orderedStartupTasks.filter { startupTask ->
            startupTask.executionMode == StartupTaskExecutionMode.DEFERRED
        }
        validateNoBlockingDependsOnDeferred(blockingStartupTasks, deferredStartupTasks)

        // Passing an empty completed set means blocking tasks can only rely on other blocking
        // tasks.
        taskRunner.runTasks(
            tasks = blockingStartupTasks,
            completedDependencies = emptySet(),
        )
        // This is set only after the blocking phase returns. If a blocking task throws, started
        // stays false, and the next run() repeats validation and every blocking task.
        started = true

        if (deferredStartupTasks.isNotEmpty()) {
            val blockingTaskNames = blockingStartupTasks.mapTo(linkedSetOf()) { startupTask ->
                startupTask.name
            }
            // launch returns immediately, so run() releases its lock before the deferred tasks
            // finish, and a later run() does not wait for them.
            scope.launch {
                // A failure anywhere in the deferred chain is only logged and does not reach the
                // caller of run().
                runCatching {
                    taskRunner.runTasks(
                        tasks = deferredStartupTasks,
                        completedDependencies = blockingTaskNames,
                    )
                }.onFailure { throwable ->
                    logger.error(
                        tag = "AppStartupCoordinator",
                        message = "Deferred startup task chain failed.",
                        throwable = throwable,
                    )
                }
            }
        }
    }

    private companion object {
        /**
         * For example, tasks named a, a and b group into a with 2 tasks and b with 1. The
         * duplicate key set is then {a}, and check throws IllegalStateException.
         */
        private fun checkDuplicateNames(startupTasks: List<StartupTask>) {
            val duplicatedTaskNames = startupTasks
                .groupBy { startupTask -> startupTask.name }
                .filterValues { tasks -> tasks.size > 1 }
                .keys
            check(duplicatedTaskNames.isEmpty()) {
                "Duplicate startup task names found: ${duplicatedTaskNames.joinToString()}"
            }
        }

        private fun validateNoBlockingDependsOnDeferred(
            blockingStartupTasks: List<StartupTask>,
            deferredStartupTasks: List<StartupTask>,
        ) {
            // With either list empty, no blocking task can depend on a deferred one.
            if (blockingStartupTasks.isEmpty() || deferredStartupTasks.isEmpty()) {
                return
            }

            val deferredTaskNames = deferredStartupTasks
                .mapTo(linkedSetOf()) { startupTask -> startupTask.name }
            // For example, a blocking task depending on {a, c}, with deferred names {c, d}, keeps
            // {c} after retainAll. require then throws IllegalArgumentException naming c.
            blockingStartupTasks.forEach { startupTask ->
                val deferredDependencies = startupTask.dependencies
                    .toCollection(linkedSetOf())
                    .apply { retainAll(deferredTaskNames) }
                require(deferredDependencies.isEmpty()) {
                    "Blocking startup task `${startupTask.name}` cannot depend on deferred tasks: ${deferredDependencies.joinToString()}"
                }
            }
        }
    }
}
