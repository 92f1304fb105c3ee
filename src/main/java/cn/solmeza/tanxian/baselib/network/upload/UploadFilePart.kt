/*
 * One file part; it defaults to the file's name and application/octet-stream.
 */
package cn.solmeza.tanxian.baselib.network.upload

import java.io.File

data class UploadFilePart(
    val fieldName: String,
    val file: File,
    val fileName: String = file.name,
    val mediaType: String = "application/octet-stream",
)
