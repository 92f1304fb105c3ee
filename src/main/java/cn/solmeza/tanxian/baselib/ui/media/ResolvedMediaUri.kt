package cn.solmeza.tanxian.baselib.ui.media

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Where a picked image lives, as MediaUriResolver sees it.
 */
sealed class ResolvedMediaUri {
    /** Already served by this app's FileProvider: usable as it is. */
    data class AppInternal(val uri: Uri) : ResolvedMediaUri()

    /** A content URI of another app, readable as a stream and returned as it is. */
    data class Stream(val uri: Uri) : ResolvedMediaUri()

    /**
     * A file outside the app's provider paths. The copy into the cache is made on first read of
     * tempFile, so callers read it off the main thread.
     */
    class ExternalCopy(private val context: Context, val uri: Uri) : ResolvedMediaUri() {
        val tempFile: File by lazy {
            val dir = File(context.cacheDir, "media/original").apply { if (!exists()) mkdirs() }
            val target = File(dir, "original_${System.currentTimeMillis()}.jpg")
            val input = context.contentResolver.openInputStream(uri)
                ?: throw IllegalStateException(context.getString(cn.solmeza.tanxian.baselib.R.string.baselib_error_media_source_unreadable))
            input.use { source -> target.outputStream().use { source.copyTo(it) } }
            target
        }
    }
}
