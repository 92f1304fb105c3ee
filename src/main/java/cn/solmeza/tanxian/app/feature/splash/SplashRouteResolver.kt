package cn.solmeza.tanxian.app.feature.splash

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SplashRouteResolver @Inject constructor() {
    /**
     * The resolver takes no state, so the splash always continues to the main screen; screens that
     * need a login ask for it there.
     */
    fun resolve(): SplashRoute = SplashRoute.MAIN
}
