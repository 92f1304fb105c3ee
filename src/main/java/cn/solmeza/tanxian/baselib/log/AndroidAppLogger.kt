/*
 * AppLogger that writes only warnings and errors, with any throwable, to Android's Log under the
 * caller's tag; debug and info output is dropped.
 */
package cn.solmeza.tanxian.baselib.log

import android.util.Log

class AndroidAppLogger : AppLogger {
    override fun debug(tag: String, message: String) = Unit

    override fun info(tag: String, message: String) = Unit

    override fun warn(tag: String, message: String, throwable: Throwable?) {
        Log.w(tag, message, throwable)
    }

    override fun error(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
