/*
 * Declares an empty class with no members, state or behaviour.
 */
package cn.solmeza.tanxian.maplib.provider.amap

class AmapOfflineFailureMessage
