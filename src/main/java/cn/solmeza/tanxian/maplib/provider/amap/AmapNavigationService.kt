/*
 * Binds the AMap provider to NavigationService without adding any members.
 */
package cn.solmeza.tanxian.maplib.provider.amap

import cn.solmeza.tanxian.maplib.navigation.NavigationService

class AmapNavigationService : NavigationService
