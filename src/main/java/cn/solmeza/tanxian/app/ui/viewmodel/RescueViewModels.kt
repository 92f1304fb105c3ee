/*
 * Converts a NetworkResult into a ResultEnvelope: success wraps its data, a failure with a
 * non-blank message gives null data, and a blank one throws.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.network.NetworkResult

inline fun <T> NetworkResult<T>.toEnvelope(failureMessage: String): ResultEnvelope<T?> {
    return when (this) {
        is NetworkResult.Success -> ResultEnvelope(data)
        is NetworkResult.Failure -> if (this.message.isNotBlank()) {
            ResultEnvelope<T?>(null)
        } else {
            throw IllegalStateException(failureMessage)
        }
    }
}
