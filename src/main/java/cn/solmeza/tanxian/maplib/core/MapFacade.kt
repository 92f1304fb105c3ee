/*
 * Routes location and offline-map requests to a provider's services through
 * MapRuntime.withProvider, which hands the block the factory for the given type. startLocation and
 * removeLocationListener use MapRuntime.defaultProviderType, so they reach whatever provider is
 * the default at the moment of the call.
 */
package cn.solmeza.tanxian.maplib.core

import cn.solmeza.tanxian.maplib.location.LocationService
import cn.solmeza.tanxian.maplib.location.MapLocationOptions
import cn.solmeza.tanxian.maplib.offline.OfflineMapService

/**
 * 地图体系入口。
 */
object MapFacade {
    /**
     * 获取指定 provider 的定位能力入口。
     */
    fun getLocationService(type: MapProviderType): LocationService {
        // Nothing is cached in this object; each call goes through MapRuntime.withProvider again.
        return MapRuntime.withProvider(type) { factory -> factory.getLocationService() }
    }

    /**
     * 将定位参数交给当前默认 provider 的定位服务。
     */
    fun startLocation(options: MapLocationOptions): Unit {
        this.getLocationService(MapRuntime.defaultProviderType).setOptions(options)
    }

    /**
     * 移除当前默认 provider 的定位监听。
     */
    fun removeLocationListener(listener: LocationService.Listener): Unit {
        this.getLocationService(MapRuntime.defaultProviderType).removeListener(listener)
    }

    /**
     * 获取指定 provider 的离线地图能力入口。
     */
    fun getOfflineMapService(type: MapProviderType): OfflineMapService {
        return MapRuntime.withProvider(type) { factory -> factory.getOfflineMapService() }
    }
}
