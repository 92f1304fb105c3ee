package cn.solmeza.tanxian.app.feature.splash

/**
 * Where the splash screen goes when it ends.
 */
enum class SplashRoute {
    MAIN,
    LOGIN
}
