package cn.solmeza.tanxian.maplib.ui

import cn.solmeza.tanxian.maplib.core.MapMarkerSelection
import cn.solmeza.tanxian.maplib.core.MapViewState
import cn.solmeza.tanxian.maplib.location.MapLocationSnapshot

/**
 * What MapHostFragment reports to its host. Every callback is an empty default, so hosts override
 * only what they need.
 */
open class MapRuntimeCallbackAdapter {
    /** The controller is initialized and shows this state. */
    open fun onMapReady(state: MapViewState) {}

    open fun onMapStateChanged(state: MapViewState) {}

    open fun onMapMarkerSelected(selection: MapMarkerSelection) {}

    /** Called when the state carries a different location snapshot than before. */
    open fun onMapLocationChanged(snapshot: MapLocationSnapshot?) {}

    open fun onMapErrorChanged(error: String?) {}
}
