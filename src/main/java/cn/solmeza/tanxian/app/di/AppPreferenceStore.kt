package cn.solmeza.tanxian.app.di

import javax.inject.Qualifier

/**
 * 应用级键值存储标识。
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AppPreferenceStore
