/*
 * Two-constant enum, BLOCKING declared before DEFERRED; no extra members.
 */
package cn.solmeza.tanxian.baselib.startup

/**
 * 启动任务在启动流程中阻塞执行还是延后执行。
 */
enum class StartupTaskExecutionMode {
    BLOCKING,
    DEFERRED,
}
