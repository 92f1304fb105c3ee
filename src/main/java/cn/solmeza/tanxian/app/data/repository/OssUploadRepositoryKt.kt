/*
 * Copies a lazily opened input stream into the receiver file and returns the outcome as a Result,
 * deleting the partial file when opening, reading or writing fails.
 */
package cn.solmeza.tanxian.app.data.repository

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * 将 [openStream] 打开的输入流写入当前文件；出现 IO 或安全异常时删除文件并返回失败结果
 */
fun File.writeStreamToFile(openStream: () -> InputStream?): Result<File> {
    return try {
        // A null stream becomes an IOException, so it goes through the same cleanup path.
        val input = openStream() ?: throw IOException("无法打开图片文件")
        input.use { source ->
            FileOutputStream(this).use { output -> source.copyTo(output) }
        }
        Result.success(this)
    } catch (cause: SecurityException) {
        try {
            delete()
        } catch (ignored: SecurityException) {
        }
        Result.failure(cause)
    } catch (cause: IOException) {
        try {
            delete()
        } catch (ignored: SecurityException) {
        }
        Result.failure(cause)
    }
}
