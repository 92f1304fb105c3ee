package cn.solmeza.tanxian.app.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * 地图 SDK 相关依赖注入模块。
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class AppMapModule
