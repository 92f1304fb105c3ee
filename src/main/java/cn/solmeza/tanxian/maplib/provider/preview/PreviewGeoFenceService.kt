/*
 * Declares a GeoFenceService implementation whose body adds no members of its own.
 */
package cn.solmeza.tanxian.maplib.provider.preview

import cn.solmeza.tanxian.maplib.fence.GeoFenceService

internal class PreviewGeoFenceService : GeoFenceService
