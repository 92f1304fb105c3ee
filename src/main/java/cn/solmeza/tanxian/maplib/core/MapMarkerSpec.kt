package cn.solmeza.tanxian.maplib.core

import android.graphics.Bitmap

/**
 * 标记点描述。
 */
data class MapMarkerSpec(
    val id: String,
    val position: GeoPoint,
    val iconResId: Int? = null,
    val iconBitmap: Bitmap? = null,
    val avatarMarker: MapAvatarMarkerSpec? = null,
    val remoteImageMarker: MapRemoteImageMarkerSpec? = null,
    val title: String? = null,
    val snippet: String? = null,
    val payloadKey: String? = null,
    val overlayKeys: Set<Any?> = emptySet<Any?>(),
    val clusterable: Boolean = false,
    val clusterGroupKey: String? = null,
    val anchorX: Float? = null,
    val anchorY: Float? = null,
    val zIndex: Float? = null
)
