package cn.solmeza.tanxian.app.data.model

/**
 * Default splash countdown length, in seconds, as a compile-time constant.
 */
const val DEFAULT_SPLASH_SECONDS = 3
