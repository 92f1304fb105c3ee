/*
 * Holds a Context and exposes sessionState, computed lazily on first read.
 */
package cn.solmeza.tanxian.maplib.location

import android.content.Context

class TrackStateStore(
    private val context: Context,
) {
    val sessionState by lazy {
        Unit
    }

}
