/*
 * Turns a raw push string into a GetuiPushPayloadBean. It returns null for blank input or when
 * Gson throws, for example on malformed JSON.
 */
package cn.solmeza.tanxian.app.push

import com.google.gson.Gson

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetuiPushPayloadParser @Inject constructor(
    private val gson: Gson
) {

    fun parse(rawPayload: String): GetuiPushPayloadBean? {
        val payload = rawPayload.trim()
        if (payload.isBlank()) return null
        return runCatching {
            gson.fromJson(payload, GetuiPushPayloadBean::class.java)
        }.getOrNull()
    }

}
