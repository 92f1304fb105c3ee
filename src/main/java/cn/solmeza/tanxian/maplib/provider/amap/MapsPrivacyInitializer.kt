/*
 * Prepares the map SDK once per process. Networking is enabled on every call. The storage choice,
 * the privacy consent for the maps, location and navigation parts, and initialize run on each call
 * until one call gets through them all.
 */
package cn.solmeza.tanxian.maplib.provider.amap

import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.MapsInitializer
import com.amap.api.navi.NaviSetting
import java.io.File

internal object MapsPrivacyInitializer {
    /**
     * Set only after initialize returns, so a call that throws leaves it false and the next call
     * repeats the whole setup.
     */
    private var initialized = false

    fun setUpMaps(context: Context) {
        MapsInitializer.setNetWorkEnable(true)
        if (initialized) return

        val appContext = context.applicationContext
        val preferredStorage = appContext.getExternalFilesDir("amap")
        val filesDir = appContext.filesDir
        // getExternalFilesDir returns null when shared storage is unavailable, and then internal
        // storage becomes the first choice.
        var storage = preferredStorage ?: File(filesDir, "amap")
        val fallbackStorage = File(appContext.filesDir, "amap")
        // Use internal storage when the preferred directory can't be created.
        if (!storage.isDirectory && !storage.mkdirs()) {
            if (!fallbackStorage.isDirectory) {
                fallbackStorage.mkdirs()
            }
            storage = fallbackStorage
        }

        MapsInitializer.sdcardDir = storage.absolutePath
        MapsInitializer.updatePrivacyShow(appContext, true, true)
        MapsInitializer.updatePrivacyAgree(appContext, true)
        AMapLocationClient.updatePrivacyShow(appContext, true, true)
        AMapLocationClient.updatePrivacyAgree(appContext, true)
        NaviSetting.updatePrivacyShow(appContext, true, true)
        NaviSetting.updatePrivacyAgree(appContext, true)
        MapsInitializer.initialize(appContext)
        initialized = true
    }
}
