/*
 * Holds one picked image's content Uri and its size as text.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.net.Uri

data class CommunityPublishImageItem(
    val uri: Uri,
    val size: String,
)
