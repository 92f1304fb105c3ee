package cn.solmeza.tanxian.baselib.ui.media

/**
 * 媒体选择器配置。
 *
 * @param cropOptions 图片自定义裁剪配置。
 * @param cropEnabled 是否使用项目内置图片裁剪页。
 */
data class MediaPickerConfig(
    val cropOptions: ImageCropOptions = ImageCropOptions(),
    val cropEnabled: Boolean = true,
)
