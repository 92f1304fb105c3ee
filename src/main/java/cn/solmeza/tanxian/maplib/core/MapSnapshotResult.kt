/*
 * Pairs a captured Bitmap with an integer status code.
 */
package cn.solmeza.tanxian.maplib.core

import android.graphics.Bitmap

data class MapSnapshotResult(
    val bitmap: Bitmap,
    val statusCode: Int,
)
