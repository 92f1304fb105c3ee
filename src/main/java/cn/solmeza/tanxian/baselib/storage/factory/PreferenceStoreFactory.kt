/*
 * Hands out one SharedPreferenceStore per file name. It caches the stores in a concurrent map and
 * builds them on the application context, so no shorter-lived context is kept.
 */
package cn.solmeza.tanxian.baselib.storage.factory

import android.content.Context
import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore
import cn.solmeza.tanxian.baselib.storage.preference.SharedPreferenceStore
import java.util.concurrent.ConcurrentHashMap

class PreferenceStoreFactory(
    context: Context,
) {
    private val appContext = context.applicationContext
    private val stores = ConcurrentHashMap<String, PreferenceStore>()

    fun getStore(name: String): PreferenceStore {
        // ConcurrentMap.getOrPut may build more than once under contention but keeps only the
        // first stored value, so every caller of a name shares one store.
        return stores.getOrPut(name) {
            SharedPreferenceStore(
                context = appContext,
                name = name,
            )
        }
    }
}
