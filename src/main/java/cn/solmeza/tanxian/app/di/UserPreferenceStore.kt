package cn.solmeza.tanxian.app.di

import javax.inject.Qualifier

/**
 * 用户级键值存储标识。
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class UserPreferenceStore
