package cn.solmeza.tanxian.app.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * 网络层依赖注入模块（预留）。
 */
@Module
@InstallIn(SingletonComponent::class)
internal class AppNetworkModule
