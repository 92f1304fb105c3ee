package cn.solmeza.tanxian.app.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Application 启动任务的 Hilt 注入模块。
 */
@Module
@InstallIn(SingletonComponent::class)
internal class AppStartupTaskModule
