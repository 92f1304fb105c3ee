package cn.solmeza.tanxian.maplib.core

/**
 * Every flag except supportsMapTools lacks a default, so each caller must state them all.
 * supportsMapTools, last so that positional calls can leave it out, defaults to true. Instances are equal when every flag matches.
 */
data class MapCapabilities(
    val supportsMapSurface: Boolean,
    val supportsLocation: Boolean,
    val supportsLayers: Boolean,
    val supportsMarkers: Boolean,
    val supportsPolylines: Boolean,
    val supportsPolygons: Boolean,
    val supportsClustering: Boolean,
    val supportsHeatmap: Boolean,
    val supportsGeocode: Boolean,
    val supportsRoutePlanning: Boolean,
    val supportsNavigation: Boolean,
    val supportsOfflineMap: Boolean,
    val supportsTrafficControl: Boolean,
    val supportsIndoorMap: Boolean,
    val supportsMapTextControl: Boolean,
    val supportsMapLanguage: Boolean,
    val supportsCustomMapStyle: Boolean,
    val supportsMapSnapshot: Boolean,
    val supportsCoordinateConvert: Boolean,
    val supportsGeoFence: Boolean,
    val supportsDistrictSearch: Boolean,
    val supportsWeatherSearch: Boolean,
    val supportsInputTips: Boolean,
    val supportsBusStationSearch: Boolean,
    val supportsBusRoutePlanning: Boolean,
    val supportsTruckRoutePlanning: Boolean,
    val supportsDrivePlanRoutePlanning: Boolean,
    val supportsMapTools: Boolean = true,
)
