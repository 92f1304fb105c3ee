/*
 * Declares an empty interface with no members to implement.
 */
package cn.solmeza.tanxian.maplib.navigation

interface NavigationService {

}
