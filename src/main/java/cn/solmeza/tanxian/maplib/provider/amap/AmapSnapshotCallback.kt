/*
 * Turns AMap's map screenshot callbacks into MapSnapshotResult values passed to a Kotlin function.
 */
package cn.solmeza.tanxian.maplib.provider.amap

import android.graphics.Bitmap

import cn.solmeza.tanxian.maplib.core.MapSnapshotResult

import com.amap.api.maps.AMap

internal class AmapSnapshotCallback(
    private val callback: (MapSnapshotResult?) -> Unit
) : AMap.OnMapScreenShotListener {

    /**
     * This overload reports status 0, and a null bitmap skips the callback entirely.
     */
    override fun onMapScreenShot(bitmap: Bitmap?) {
        if (bitmap == null) return
        callback(
            MapSnapshotResult(
                bitmap = bitmap,
                statusCode = 0
            )
        )
    }

    /**
     * This overload always calls back, with null when no bitmap arrived, and keeps the SDK status.
     */
    override fun onMapScreenShot(bitmap: Bitmap?, status: Int) {
        callback(
            bitmap?.let {
                MapSnapshotResult(
                    bitmap = it,
                    statusCode = status
                )
            }
        )
    }
}
