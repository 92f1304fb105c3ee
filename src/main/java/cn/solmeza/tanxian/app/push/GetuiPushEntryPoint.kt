/*
 * Hilt entry point that lets code without injection, such as GetuiIntentService, obtain the
 * singleton GetuiPushBusinessManager.
 */
package cn.solmeza.tanxian.app.push

import cn.solmeza.tanxian.app.manager.sdk.GetuiPushBusinessManager

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface GetuiPushEntryPoint {
    fun getBusinessManager(): GetuiPushBusinessManager
}
