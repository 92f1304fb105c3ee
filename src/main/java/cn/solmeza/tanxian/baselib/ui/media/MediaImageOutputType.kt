/*
 * Two-constant enum, ORIGINAL before CROPPED; no fields or methods.
 */
package cn.solmeza.tanxian.baselib.ui.media

/**
 * 返回的图片是原图还是裁剪结果。
 */
enum class MediaImageOutputType {
    ORIGINAL,
    CROPPED,
}
