/*
 * Qualifier that selects the PreferenceStore opened under the name device_store.
 */
package cn.solmeza.tanxian.app.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DevicePreferenceStore
