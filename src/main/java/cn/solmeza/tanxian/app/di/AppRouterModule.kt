package cn.solmeza.tanxian.app.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * 路由器依赖注入模块。
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class AppRouterModule
