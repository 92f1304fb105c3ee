/*
 * Runs startup tasks synchronously in dependency order, in repeated passes. Each pass takes the
 * remaining tasks whose dependencies are all completed and runs them in name order, recording one
 * StartupTaskRunResult each. A success, or a failure under CONTINUE, marks the task completed so
 * its dependents can run later; any other failure aborts the run by throwing.
 */
package cn.solmeza.tanxian.baselib.startup

import cn.solmeza.tanxian.baselib.log.AndroidAppLogger
import cn.solmeza.tanxian.baselib.log.AppLogger

/**
 * 同步启动任务调度器。
 */
class StartupTaskRunner(
    private val observer: StartupTaskObserver,
    private val logger: AppLogger = AndroidAppLogger(),
) {
    /**
     * completedDependencies seeds the completed set, so tasks may depend on names finished
     * elsewhere. Duplicate names collapse to the last task, since associateBy keeps the last
     * value. Example: A has no deps, B and C depend on A: pass one runs A, pass two runs B then C.
     */
    fun runTasks(tasks: List<StartupTask>, completedDependencies: Set<String>): List<StartupTaskRunResult>? {
        val taskMap = tasks.associateBy { it.name }.toMutableMap()
        val completed = mutableSetOf<String>().apply { addAll(completedDependencies) }
        val results = mutableListOf<StartupTaskRunResult>()
        while (taskMap.isNotEmpty()) {
            // Readiness is fixed per pass, so a task that finishes mid-pass unlocks its dependents
            // only in the next pass.
            val ready = taskMap.values
                .filter { task -> task.dependencies.all { it in completed } }
                .sortedBy { it.name }
            // Tasks remain but none is ready, meaning a cycle or an unknown dependency name; error
            // throws IllegalStateException listing the stuck names.
            if (ready.isEmpty()) {
                error(
                    "StartupTaskRunner detected circular or missing dependencies: ${taskMap.keys.joinToString()}",
                )
                return null
            }
            for (task in ready) {
                logger.debug(
                    tag = "AppStartupCoordinator",
                    message = "Startup task started: ${task.name}",
                )
                runCatching { task.execute() }
                    .onSuccess {
                        completed += task.name
                        taskMap.remove(task.name)
                        results += StartupTaskRunResult(name = task.name, success = true)
                        logger.info(
                            tag = "AppStartupCoordinator",
                            message = "Startup task completed: ${task.name}",
                        )
                    }
                    .onFailure { throwable ->
                        taskMap.remove(task.name)
                        // Only CONTINUE lets the run go on; every other policy stops it.
                        val continueAfterFailure = task.failurePolicy == StartupTaskFailurePolicy.CONTINUE
                        results += StartupTaskRunResult(
                            name = task.name,
                            success = false,
                            continuedAfterFailure = continueAfterFailure,
                            throwable = throwable,
                        )
                        val policy =
                            if (task.failurePolicy == StartupTaskFailurePolicy.CONTINUE) "continue" else "fail_fast"
                        if (continueAfterFailure) {
                            logger.warn(
                                tag = "AppStartupCoordinator",
                                message = "Startup task failed and will continue: ${task.name}, policy=$policy",
                                throwable = throwable,
                            )
                        } else {
                            logger.error(
                                tag = "AppStartupCoordinator",
                                message = "Startup task failed and will stop startup: ${task.name}, policy=$policy",
                                throwable = throwable,
                            )
                        }
                        if (!continueAfterFailure) {
                            // Thrown from the inline onFailure callback, so it leaves runTasks and
                            // the results gathered so far are lost.
                            throw IllegalStateException("Startup task `${task.name}` failed.", throwable)
                            return null
                        }
                        // Counting a tolerated failure as completed lets its dependents still run.
                        completed += task.name
                    }
            }
        }
        return results
    }
}
