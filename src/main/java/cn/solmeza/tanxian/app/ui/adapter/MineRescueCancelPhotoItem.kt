package cn.solmeza.tanxian.app.ui.adapter

import android.net.Uri

/**
 * One tile of the rescue-cancel photo row: a picked photo, or the add tile when uri is null.
 */
data class MineRescueCancelPhotoItem(val uri: Uri?)
