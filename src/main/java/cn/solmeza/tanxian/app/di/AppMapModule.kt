/*
 * Exposes one implementation, MaplibRuntimeGateway, under eight map gateway interfaces, so code
 * that injects any of them gets that class. @Binds adds no scope of its own, so whether all eight
 * share one instance depends on how MaplibRuntimeGateway itself is scoped.
 */
package cn.solmeza.tanxian.app.di

import cn.solmeza.tanxian.app.manager.MapGeoFenceGateway
import cn.solmeza.tanxian.app.manager.MapGeoSearchGateway
import cn.solmeza.tanxian.app.manager.MapLocationGateway
import cn.solmeza.tanxian.app.manager.MapNavigationGateway
import cn.solmeza.tanxian.app.manager.MapOfflineGateway
import cn.solmeza.tanxian.app.manager.MapRouteGateway
import cn.solmeza.tanxian.app.manager.MapRuntimeGateway
import cn.solmeza.tanxian.app.manager.MapToolGateway
import cn.solmeza.tanxian.app.manager.MaplibRuntimeGateway
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * 地图 SDK 相关依赖注入模块。
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class AppMapModule {
    /**
     * Each binding requires MaplibRuntimeGateway to implement the bound interface; if an interface
     * is dropped from the class, Dagger rejects that binding at build time.
     */
    @Binds
    abstract fun bindMapRuntimeGateway(gateway: MaplibRuntimeGateway): MapRuntimeGateway

    @Binds
    abstract fun bindMapLocationGateway(gateway: MaplibRuntimeGateway): MapLocationGateway

    @Binds
    abstract fun bindMapGeoSearchGateway(gateway: MaplibRuntimeGateway): MapGeoSearchGateway

    @Binds
    abstract fun bindMapRouteGateway(gateway: MaplibRuntimeGateway): MapRouteGateway

    @Binds
    abstract fun bindMapGeoFenceGateway(gateway: MaplibRuntimeGateway): MapGeoFenceGateway

    @Binds
    abstract fun bindMapNavigationGateway(gateway: MaplibRuntimeGateway): MapNavigationGateway

    @Binds
    abstract fun bindMapOfflineGateway(gateway: MaplibRuntimeGateway): MapOfflineGateway

    @Binds
    abstract fun bindMapToolGateway(gateway: MaplibRuntimeGateway): MapToolGateway
}
