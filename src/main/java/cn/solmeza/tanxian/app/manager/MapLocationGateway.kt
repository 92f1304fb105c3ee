/*
 * Controls a location source: start and stop it, query whether it runs, read or replace its
 * options, register listeners, and read the current or last fix. start and stop are default
 * aliases, so implementers only provide startLocating and stopLocating.
 */
package cn.solmeza.tanxian.app.manager

import cn.solmeza.tanxian.maplib.location.LocationService
import cn.solmeza.tanxian.maplib.location.MapLocationOptions
import cn.solmeza.tanxian.maplib.location.MapLocationSnapshot

interface MapLocationGateway {
    fun startLocating()
    fun stopLocating()
    fun release()
    fun isRunning(): Boolean
    fun getOptions(): MapLocationOptions
    fun setOptions(options: MapLocationOptions)
    fun addListener(listener: LocationService.Listener)
    fun removeListener(listener: LocationService.Listener)
    fun getCurrentLocation(): MapLocationSnapshot?
    fun getLastLocation(): MapLocationSnapshot?

    fun start() {
        startLocating()
    }

    fun stop() {
        stopLocating()
    }
}
