/*
 * Reads and writes health monitoring flags in the shared device_config preferences file, where
 * markClicked is the only writer shown. The companion holds default heart rate bounds and the key
 * names used in that file.
 */
package cn.solmeza.tanxian.app.manager

import android.content.Context
import android.content.SharedPreferences

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MineHealthMonitoringStore @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Looked up on every access rather than cached; the platform returns the same instance for the
     * same file name.
     */
    val preferences: SharedPreferences
        get() = context.getSharedPreferences(PREF_DEVICE_CONFIG, Context.MODE_PRIVATE)

    /** Records that the user has opened health monitoring from the mine tab. */
    fun markClicked() {
        preferences.edit().putBoolean(KEY_HEALTH_CLICKED, true).apply()
    }

    companion object {
        const val DEFAULT_MIN_HEART = 60
        const val DEFAULT_MAX_HEART = 100

        private const val PREF_DEVICE_CONFIG = "device_config"
        private const val KEY_HUAWEI_ENGINE_LOGIN = "huawei_engine_login"
        private const val KEY_IS_REGISTER = "is_register"
        private const val KEY_IS_OPEN_MONITORING = "is_open_monitoring"
        private const val KEY_MIN_HEART = "min_heart"
        private const val KEY_MAX_HEART = "max_heart"
        private const val KEY_HEALTH_CLICKED = "health_monitoring_clicked"
    }
}
