/*
 * Single-constant enum; BUSINESS is the only group value defined.
 */
package cn.solmeza.tanxian.baselib.startup

/**
 * 启动任务分组。
 */
enum class StartupTaskGroup {
    BUSINESS,
}
