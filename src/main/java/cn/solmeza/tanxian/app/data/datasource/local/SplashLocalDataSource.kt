/*
 * Returns the launcher background image path stored in the device PreferenceStore. When no path is
 * stored, or the file no longer exists, it returns an empty string, so callers test for emptiness
 * rather than null.
 */
package cn.solmeza.tanxian.app.data.datasource.local

import cn.solmeza.tanxian.app.di.DevicePreferenceStore
import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SplashLocalDataSource @Inject constructor(
    @DevicePreferenceStore val preferenceStore: PreferenceStore,
) {
    fun getLauncherBgPath(): String {
        val path = preferenceStore.getString(KEY_LAUNCHER_BG_PATH, "").orEmpty()
        if (path.isBlank() || !File(path).exists()) return ""
        return path
    }

    private companion object {
        const val KEY_LAUNCHER_BG_PATH = "launcher_bg_path"
    }
}
