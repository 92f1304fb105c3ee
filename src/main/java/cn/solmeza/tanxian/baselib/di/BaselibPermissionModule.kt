package cn.solmeza.tanxian.baselib.di

import cn.solmeza.tanxian.baselib.permission.DefaultPermissionManagerFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Abstract Hilt module installed in the singleton component; it binds the permission manager factory
 * that [PermissionManagerFactoryEntryPoint] hands out.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class BaselibPermissionModule {
    companion object {
        /**
         * The singleton scope holds no Activity or Fragment to register a permission launcher on: screens build their
         * managers from their own PermissionRequester (BaseActivity, BaseFragment).
         */
        @Provides
        fun provideDefaultPermissionManagerFactory(): DefaultPermissionManagerFactory = DefaultPermissionManagerFactory(
            requesterProvider = { error("A PermissionRequester registers on an Activity or Fragment") },
            rationaleChecker = { false },
        )
    }
}
