package cn.solmeza.tanxian.baselib.log

/**
 * Logging abstraction where warn and error may carry a throwable.
 */
interface AppLogger {
    fun debug(tag: String, message: String)

    fun info(tag: String, message: String)

    fun warn(tag: String, message: String, throwable: Throwable?)

    fun error(tag: String, message: String, throwable: Throwable?)
}
