/*
 * Receives a loaded image and turns it into a marker icon. Kind 0 renders a remote-image marker
 * from a MapRemoteImageMarkerSpec payload, and any other kind renders an avatar marker from a
 * MapAvatarMarkerSpec payload. The value must be a Drawable.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable

import cn.solmeza.tanxian.maplib.core.MapAvatarMarkerSpec
import cn.solmeza.tanxian.maplib.core.MapMarkerSpec
import cn.solmeza.tanxian.maplib.core.MapRemoteImageMarkerSpec
import cn.solmeza.tanxian.maplib.provider.amap.AmapMapController

import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Marker

class MarkerIconCallback(
    val controller: AmapMapController,
    val spec: MapMarkerSpec,
    val marker: Marker,
    val context: Context,
    val payload: Any?,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val drawable = value as Drawable
                val remoteImageSpec = payload as MapRemoteImageMarkerSpec
                // The icon is set only if the controller's cluster marker for this spec id is
                // still this marker. A marker that was replaced or removed while the image loaded
                // keeps its icon untouched.
                if (controller.clusterMarkers[spec.id] == marker) {
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(
                        AmapMapController.renderRemoteImageMarker(context, remoteImageSpec, drawable)
                    ))
                }
            }
            else -> {
                val drawable = value as Drawable
                val avatarSpec = payload as MapAvatarMarkerSpec
                if (controller.clusterMarkers[spec.id] == marker) {
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(
                        AmapMapController.renderAvatarMarker(context, avatarSpec, drawable)
                    ))
                }
            }
        }
    }
}
