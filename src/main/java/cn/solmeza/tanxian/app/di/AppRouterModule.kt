package cn.solmeza.tanxian.app.di

import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.router.AppRouter
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * 路由器依赖注入模块。
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class AppRouterModule {

    /** Screens inject AppNavigator; the one AppRouter serves them all. */
    @Binds
    abstract fun bindAppNavigator(router: AppRouter): AppNavigator
}
