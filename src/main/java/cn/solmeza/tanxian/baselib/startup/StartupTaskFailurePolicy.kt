/*
 * Two-constant enum, FAIL_FAST declared before CONTINUE; no extra members.
 */
package cn.solmeza.tanxian.baselib.startup

/**
 * 启动任务失败后停止启动还是继续。
 */
enum class StartupTaskFailurePolicy {
    FAIL_FAST,
    CONTINUE,
}
