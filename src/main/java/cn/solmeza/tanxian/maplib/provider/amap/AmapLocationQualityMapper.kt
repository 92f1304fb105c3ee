/*
 * Declares an internal class with no members, parameters or behavior.
 */
package cn.solmeza.tanxian.maplib.provider.amap

internal class AmapLocationQualityMapper
