package cn.solmeza.tanxian.app.util

/**
 * Opens the OSS upload token that the server sends in tokenData. The key of the server's cipher is
 * not part of this project, so only a token that already is the credentials JSON (as the local
 * backend sends it) is handed on; any other text gives "", which the caller rejects as invalid.
 */
object PhpCryptoUtil {
    fun decryptOssToken(encrypted: String): String =
        encrypted.trim().takeIf { it.startsWith("{") }.orEmpty()
}
