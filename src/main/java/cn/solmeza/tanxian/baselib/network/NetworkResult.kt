/*
 * A request outcome: either Success with nullable data, code and message, or Failure with an
 * optional code and cause.
 */
package cn.solmeza.tanxian.baselib.network

sealed interface NetworkResult<out T> {
    data class Success<T>(
        val data: T?,
        val code: Int,
        val message: String,
    ) : NetworkResult<T>

    data class Failure(
        val code: Int? = null,
        val message: String,
        val throwable: Throwable? = null,
    ) : NetworkResult<Nothing>
}
