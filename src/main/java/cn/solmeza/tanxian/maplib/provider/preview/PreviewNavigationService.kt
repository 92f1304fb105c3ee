/*
 * Implements NavigationService with a class whose body is empty.
 */
package cn.solmeza.tanxian.maplib.provider.preview

import cn.solmeza.tanxian.maplib.navigation.NavigationService

class PreviewNavigationService : NavigationService {
}
