/*
 * Maps a Throwable to a user-facing message: fixed texts for connection failures and timeouts, the
 * HTTP status for HttpException, or the exception's own message.
 */
package cn.solmeza.tanxian.baselib.network

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

fun Throwable.toErrorMessage(): String {
    return when (this) {
        is UnknownHostException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25"
        is SocketTimeoutException -> "\u8bf7\u6c42\u8d85\u65f6"
        is HttpException -> "\u670d\u52a1\u5668\u5f02\u5e38(${code()})"
        else -> message?.takeIf { it.isNotBlank() } ?: "\u8bf7\u6c42\u5931\u8d25"
    }
}
