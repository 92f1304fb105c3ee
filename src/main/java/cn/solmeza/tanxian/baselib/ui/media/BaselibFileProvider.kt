package cn.solmeza.tanxian.baselib.ui.media

import androidx.core.content.FileProvider

/**
 * File provider dedicated to local media requests.
 */
class BaselibFileProvider : FileProvider()
