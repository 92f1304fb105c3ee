/*
 * Forwards OkHttp logging lines to Logcat under one tag. It writes an empty line before each
 * request or response start line so that calls appear as separate blocks, and it relabels
 * Content-Type lines, marking URL-encoded form bodies.
 */
package cn.solmeza.tanxian.baselib.network

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

class ReadableHttpLoggingLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        when {
            message.startsWith("--> ") || message.startsWith("<-- ") -> {
                Log.d(NETWORK_HTTP_TAG, "")
                Log.d(NETWORK_HTTP_TAG, message)
            }
            message.startsWith("Content-Type:", ignoreCase = true) -> {
                val isForm = message.contains("application/x-www-form-urlencoded", ignoreCase = true)
                val label = if (isForm) "Content-Type(FORM)" else "Content-Type"
                Log.d(NETWORK_HTTP_TAG, "$label: ${extractHeaderValue(message)}")
            }
            else -> Log.d(NETWORK_HTTP_TAG, message)
        }
    }

    companion object {
        private const val NETWORK_HTTP_TAG = "NetworkHttp"

        /**
         * Returns the text after the first colon, trimmed; for example, "Content-Type: text/plain"
         * gives "text/plain".
         */
        private fun extractHeaderValue(message: String): String {
            return message.substringAfter(":").trim()
        }
    }
}
