/*
 * Converts cached values to and from JSON with Gson, tagged by the target class name.
 */
package cn.solmeza.tanxian.baselib.network.cache

import com.google.gson.Gson

class GsonNetworkCacheSerializer<T : Any>(
    private val gson: Gson,
    private val targetClass: Class<T>
) : NetworkCacheSerializer<T> {
    override val valueType: String = targetClass.name

    override fun serialize(value: T): String {
        return gson.toJson(value)
    }

    override fun deserialize(payload: String): T? {
        return try {
            gson.fromJson(payload, targetClass)
        } catch (_: Throwable) {
            null
        }
    }
}
