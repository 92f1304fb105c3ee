/*
 * Turns a file into a content Uri under an authority derived from the package name, which the
 * camera launch needs for its output file.
 */
package cn.solmeza.tanxian.baselib.ui.media

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File

object MediaFileUriFactory {
    /**
     * 通过当前应用的 FileProvider 为文件创建 Uri。
     */
    fun createFileUri(context: Context, file: File): Uri {
        // 使用当前应用的 baselib FileProvider 暴露文件。
        val authority = "${context.packageName}.baselib.fileprovider"
        return FileProvider.getUriForFile(context, authority, file)
    }
}
