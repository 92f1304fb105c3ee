package cn.solmeza.tanxian.app.feature.splash

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SplashRouteResolver @Inject constructor()
