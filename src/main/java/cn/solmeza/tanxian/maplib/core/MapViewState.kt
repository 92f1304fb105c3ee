package cn.solmeza.tanxian.maplib.core

import cn.solmeza.tanxian.maplib.location.MapLocationSnapshot

/**
 * Health defaults to ACTIVE for providerType with no preview, so a state built on a preview
 * provider needs its own health value.
 */
data class MapViewState(
    val providerType: MapProviderType,
    val providerLabel: String,
    val providerHealth: MapProviderHealth = MapProviderHealth(
        providerType = providerType,
        status = MapProviderHealthStatus.ACTIVE,
        usingPreviewProvider = false,
        errorMessage = null,
    ),
    val layer: MapLayerMode = MapLayerMode.STREET,
    val camera: MapCameraState,
    val visibleBounds: MapVisibleBounds? = null,
    val locationSnapshot: MapLocationSnapshot? = null,
    val overlayVisibility: List<MapOverlayVisibility> = emptyList(),
    val gesturesEnabled: Boolean = true,
    val displayOptions: MapDisplayOptions = MapDisplayOptions(),
)
