/*
 * Holds the overlay keys currently chosen as visible on the home map.
 */
package cn.solmeza.tanxian.app.data.model

internal data class HomeMapOverlaySelection(
    val visibleKeys: Set<String>
)
