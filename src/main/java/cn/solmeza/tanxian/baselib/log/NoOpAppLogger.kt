/*
 * AppLogger that discards every message and throwable at all four levels, where a logger is
 * required but no output is wanted.
 */
package cn.solmeza.tanxian.baselib.log

class NoOpAppLogger : AppLogger {
    override fun debug(tag: String, message: String) = Unit

    override fun info(tag: String, message: String) = Unit

    override fun warn(tag: String, message: String, throwable: Throwable?) = Unit

    override fun error(tag: String, message: String, throwable: Throwable?) = Unit
}
