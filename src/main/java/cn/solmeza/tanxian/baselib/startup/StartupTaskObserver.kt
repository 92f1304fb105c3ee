package cn.solmeza.tanxian.baselib.startup

/**
 * 启动任务观察契约。
 */
interface StartupTaskObserver
