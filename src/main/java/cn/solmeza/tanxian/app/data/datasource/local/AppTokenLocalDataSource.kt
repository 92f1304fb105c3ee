/*
 * Singleton that exposes the app-scoped PreferenceStore as a public property; its companion object
 * is empty.
 */
package cn.solmeza.tanxian.app.data.datasource.local

import cn.solmeza.tanxian.app.di.AppPreferenceStore
import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppTokenLocalDataSource @Inject constructor(
    @AppPreferenceStore val preferenceStore: PreferenceStore
) {
    companion object
}
