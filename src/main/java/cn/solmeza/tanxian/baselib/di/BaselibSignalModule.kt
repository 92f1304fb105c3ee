package cn.solmeza.tanxian.baselib.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Base library signaling dependency graph.
 */
@Module
@InstallIn(SingletonComponent::class)
class BaselibSignalModule
