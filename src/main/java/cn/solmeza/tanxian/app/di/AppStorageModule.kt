package cn.solmeza.tanxian.app.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * 本地持久化依赖注入模块。
 */
@Module
@InstallIn(SingletonComponent::class)
internal class AppStorageModule
