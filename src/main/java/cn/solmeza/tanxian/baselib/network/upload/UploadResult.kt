/*
 * Status, fully read body text and multi-valued headers of one response.
 */
package cn.solmeza.tanxian.baselib.network.upload

data class UploadResult(
    val successful: Boolean,
    val code: Int,
    val body: String,
    val headers: Map<String, List<String>>,
)
