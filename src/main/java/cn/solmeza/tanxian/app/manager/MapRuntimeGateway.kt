/*
 * Adds runtime setup, provider health and capability queries on top of the location gateway
 * contract, so one implementation serves both.
 */
package cn.solmeza.tanxian.app.manager

import cn.solmeza.tanxian.maplib.core.MapCapabilities
import cn.solmeza.tanxian.maplib.core.MapProviderHealth

interface MapRuntimeGateway : MapLocationGateway {
    fun initialize()

    val providerHealth: MapProviderHealth

    val capabilities: MapCapabilities
}
