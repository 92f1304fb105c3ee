/*
 * Supplies the per-request headers that the runtime's header interceptor sets on each outgoing
 * call.
 */
package cn.solmeza.tanxian.baselib.network

import android.content.Context
import okhttp3.Request

interface RequestHeaderProvider {
    fun provideHeaders(context: Context, original: Request): Map<String, String>
}
