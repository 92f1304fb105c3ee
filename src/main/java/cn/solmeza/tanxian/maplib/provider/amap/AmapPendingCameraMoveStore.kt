/*
 * Holds at most one mutable pending camera move, starting as null.
 */
package cn.solmeza.tanxian.maplib.provider.amap

class AmapPendingCameraMoveStore {
    var pendingMove: AmapPendingCameraMove? = null
}
