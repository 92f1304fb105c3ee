package cn.solmeza.tanxian.baselib.ui.media

/**
 * 图片裁剪配置。
 *
 * @param title 裁剪页标题。
 * @param aspectRatioX 裁剪宽高比的宽度份数。
 * @param aspectRatioY 裁剪宽高比的高度份数。
 * @param outputMaxWidth 裁剪输出图片的最大宽度。
 * @param outputMaxHeight 裁剪输出图片的最大高度。
 * @param compressQuality 输出图片时使用的压缩质量。
 * @param fixedAspectRatio 是否固定裁剪框宽高比。
 * @param allowOriginal 是否允许保留原图。
 * @param originalText “保留原图”选项文案。
 */
data class ImageCropOptions(
    val title: CharSequence? = null,
    val aspectRatioX: Int = 1,
    val aspectRatioY: Int = 1,
    val outputMaxWidth: Int = 800,
    val outputMaxHeight: Int = 800,
    val compressQuality: Int = 90,
    val fixedAspectRatio: Boolean = true,
    val allowOriginal: Boolean = true,
    val originalText: CharSequence? = null,
)
