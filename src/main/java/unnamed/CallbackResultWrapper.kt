/*
 * Wraps a callback by action: action 0 passes it a permission result's grant states and returns
 * Unit, and other actions pass it a throwable and return the throwable it builds, or null.
 */
package unnamed

import cn.solmeza.tanxian.baselib.permission.PermissionRequestResult

class CallbackResultWrapper(
    val callback: (Any?) -> Any?,
    val action: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (action) {
            0 -> {
                callback(
                    (value as PermissionRequestResult).grantStates
                )
                return Unit
            }
            else -> {
                val err = value as Throwable
                // The copy is kept only if it carries the original message
                return runCatching {
                    val created = callback(err) as Throwable
                    // A copy whose message equals err.toString() also passes, and a throwing
                    // callback or a failed cast yields null.
                    if (err.message != created.message && created.message != err.toString()) null else created
                }.getOrNull()
            }
        }
    }
}
