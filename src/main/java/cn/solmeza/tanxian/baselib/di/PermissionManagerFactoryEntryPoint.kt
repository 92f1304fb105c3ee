/*
 * Lets code that Hilt does not inject fetch the singleton component's
 * DefaultPermissionManagerFactory, which BaselibPermissionModule provides.
 */
package cn.solmeza.tanxian.baselib.di

import cn.solmeza.tanxian.baselib.permission.DefaultPermissionManagerFactory
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface PermissionManagerFactoryEntryPoint {
    val permissionManagerFactory: DefaultPermissionManagerFactory
}
