/*
 * Opens three named preference stores from one singleton PreferenceStoreFactory and exposes each
 * under its own qualifier: app_store, device_store and user_store.
 */
package cn.solmeza.tanxian.app.di

import android.content.Context
import cn.solmeza.tanxian.baselib.storage.factory.PreferenceStoreFactory
import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * 本地持久化依赖注入模块。
 */
@Module
@InstallIn(SingletonComponent::class)
internal class AppStorageModule {

    @Provides
    @Singleton
    fun providePreferenceStoreFactory(@ApplicationContext context: Context): PreferenceStoreFactory =
        PreferenceStoreFactory(context)

    /**
     * The store providers are unscoped, so getStore runs again for each injection; whether that
     * returns one shared store per name is up to the factory.
     */
    @Provides
    @AppPreferenceStore
    fun provideAppPreferenceStore(factory: PreferenceStoreFactory): PreferenceStore = factory.getStore("app_store")

    @Provides
    @DevicePreferenceStore
    fun provideDevicePreferenceStore(factory: PreferenceStoreFactory): PreferenceStore = factory.getStore("device_store")

    @Provides
    @UserPreferenceStore
    fun provideUserPreferenceStore(factory: PreferenceStoreFactory): PreferenceStore = factory.getStore("user_store")
}
