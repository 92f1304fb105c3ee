/*
 * Singleton that exposes the device-scoped PreferenceStore for the home location display state; it
 * declares no methods.
 */
package cn.solmeza.tanxian.app.data.datasource.local

import cn.solmeza.tanxian.app.di.DevicePreferenceStore
import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 首页定位中心展示态本地存储。
 */
@Singleton
class HomeLocationDisplayStore @Inject constructor(
    @DevicePreferenceStore val preferenceStore: PreferenceStore
) {
    companion object
}
