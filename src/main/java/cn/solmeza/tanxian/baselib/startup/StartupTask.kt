/*
 * Defines what StartupTaskRunner schedules: a named action plus dependency names, a failure policy
 * and an execution mode, each with an overridable default.
 */
package cn.solmeza.tanxian.baselib.startup

/**
 * 启动引擎依赖的最小任务协议。
 */
interface StartupTask {
    /**
     * 任务名称，供启动引擎记录依赖和调试。
     */
    val name: String

    val failurePolicy: StartupTaskFailurePolicy get() = StartupTaskFailurePolicy.FAIL_FAST

    val executionMode: StartupTaskExecutionMode get() = StartupTaskExecutionMode.BLOCKING

    /**
     * An empty set makes the task ready in the runner's first pass.
     */
    val dependencies: Set<String> get() = emptySet()

    /**
     * 执行启动任务。
     */
    fun execute()
}
