package cn.solmeza.tanxian.baselib.startup

/**
 * 默认观察器占位实现。
 */
class NoOpStartupTaskObserver : StartupTaskObserver
