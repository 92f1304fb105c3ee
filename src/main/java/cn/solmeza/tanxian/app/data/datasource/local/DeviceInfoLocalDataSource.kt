/*
 * Singleton over the device-scoped PreferenceStore. It keeps a volatile cachedDeviceInfo string
 * that starts as null.
 */
package cn.solmeza.tanxian.app.data.datasource.local

import cn.solmeza.tanxian.app.di.DevicePreferenceStore
import android.content.Context
import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceInfoLocalDataSource @Inject constructor(
    @ApplicationContext context: Context,
    @DevicePreferenceStore private val preferenceStore: PreferenceStore
) {
    @Volatile
    private var cachedDeviceInfo: String? = null

    /**
     * The lambda reads context.applicationContext each time it runs instead of storing that
     * result.
     */
    private val appContextProvider: () -> Context = { context.applicationContext }

    companion object
}
