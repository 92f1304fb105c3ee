/*
 * Keeps at most one pending SOS request as JSON in its own private SharedPreferences file, and
 * each save replaces it. Reads return null when nothing is stored, the value is blank or it does
 * not parse. Saving null stores Gson's "null" text, which reads back as null; apply() writes to
 * disk asynchronously.
 */
package cn.solmeza.tanxian.app.data.datasource.local

import android.content.Context
import cn.solmeza.tanxian.app.data.model.PendingSosRequestBean
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SosPendingRequestStore @Inject constructor(
    @ApplicationContext val context: Context,
    val gson: Gson,
) {
    fun getPendingRequest(): PendingSosRequestBean? {
        val raw =
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(KEY_PENDING_REQUEST, null)
                .orEmpty()
        if (raw.isBlank()) return null
        return runCatching { gson.fromJson(raw, PendingSosRequestBean::class.java) }.getOrNull()
    }

    fun savePendingRequest(request: PendingSosRequestBean?) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_PENDING_REQUEST, gson.toJson(request))
            .apply()
    }

    private companion object {
        const val PREFS_NAME = "sos_pending_request"
        const val KEY_PENDING_REQUEST = "pending_request"
    }
}
