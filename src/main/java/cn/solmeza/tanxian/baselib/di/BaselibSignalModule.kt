/*
 * Provides one SignalStatusObserver for the whole app, built as a DefaultSignalStatusObserver from
 * the application context and the shared NetworkConnectivityObserver.
 */
package cn.solmeza.tanxian.baselib.di

import android.content.Context
import cn.solmeza.tanxian.baselib.network.connectivity.NetworkConnectivityObserver
import cn.solmeza.tanxian.baselib.signal.DefaultSignalStatusObserver
import cn.solmeza.tanxian.baselib.signal.SignalStatusObserver
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Base library signaling dependency graph.
 */
@Module
@InstallIn(SingletonComponent::class)
class BaselibSignalModule {
    /**
     * The Singleton scope means every injection site gets the same observer instance, so its state
     * is held once per application component.
     */
    @Provides
    @Singleton
    fun provideSignalStatusObserver(
        @ApplicationContext context: Context,
        connectivityObserver: NetworkConnectivityObserver,
    ): SignalStatusObserver = DefaultSignalStatusObserver(context, connectivityObserver)
}
