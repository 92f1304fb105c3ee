/*
 * Two-constant enum, CAMERA before GALLERY; no fields or methods.
 */
package cn.solmeza.tanxian.baselib.ui.media

/**
 * 图片来源。
 */
enum class MediaImageSource {
    CAMERA,
    GALLERY,
}
