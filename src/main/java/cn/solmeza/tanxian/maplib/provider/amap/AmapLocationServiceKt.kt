/*
 * Declares an internal singleton object with no members or behavior.
 */
package cn.solmeza.tanxian.maplib.provider.amap

internal object AmapLocationServiceKt
