/*
 * Models an outcome as either Success carrying data or Failure carrying a message and its
 * throwable.
 */
package cn.solmeza.tanxian.baselib.common.result

sealed interface AppResult<out T> {
    data class Success<T>(
        val data: T,
    ) : AppResult<T>

    data class Failure(
        val message: String,
        val throwable: Throwable,
    ) : AppResult<Nothing>
}
