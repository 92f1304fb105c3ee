package cn.solmeza.tanxian.maplib.core

/**
 * 标记点标签描述。
 */
data class MapMarkerLabelSpec(
    val text: String,
    val backgroundColorResId: Int?,
    val textColorResId: Int?,
    val strokeColorResId: Int?,
    val strokeWidthDp: Float = 1.0f,
    val heightDp: Int = 16,
    val topMarginDp: Int = 1,
    val minWidthDp: Int = 37,
    val maxWidthDp: Int = 120,
    val paddingHorizontalDp: Int = 6,
    val cornerRadiusDp: Int = 8,
    val textSizeSp: Float = 10.0f
)
