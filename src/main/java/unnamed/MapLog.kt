package unnamed

import android.util.Log

/**
 * Log output of the map runtime, under one tag.
 */
object MapLog {
    private const val TAG = "Maplib"

    @JvmStatic
    fun warn(message: String) {
        Log.w(TAG, message)
    }
}
