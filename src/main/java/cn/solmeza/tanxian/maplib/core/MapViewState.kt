/*
 * Captures a map's displayed state: provider, layer, camera, visible bounds, location snapshot,
 * overlay visibility, gestures and display options. @JvmField makes each property a plain field
 * for Java callers.
 */
package cn.solmeza.tanxian.maplib.core

import cn.solmeza.tanxian.maplib.location.MapLocationSnapshot

/**
 * Omitting providerHealth builds it from this instance's providerType as ACTIVE, with no preview
 * and no error. providerLabel and camera have no defaults and must always be passed.
 */
data class MapViewState(
    @JvmField val providerType: MapProviderType,
    @JvmField val providerLabel: String,
    @JvmField val providerHealth: MapProviderHealth = MapProviderHealth(
        providerType = providerType,
        status = MapProviderHealthStatus.ACTIVE,
        usingPreviewProvider = false,
        errorMessage = null,
    ),
    @JvmField val layer: MapLayerMode = MapLayerMode.STREET,
    @JvmField val camera: MapCameraState,
    @JvmField val visibleBounds: MapVisibleBounds? = null,
    @JvmField val locationSnapshot: MapLocationSnapshot? = null,
    @JvmField val overlayVisibility: List<MapOverlayVisibility> = emptyList(),
    @JvmField val gesturesEnabled: Boolean = true,
    @JvmField val displayOptions: MapDisplayOptions = MapDisplayOptions(),
)
