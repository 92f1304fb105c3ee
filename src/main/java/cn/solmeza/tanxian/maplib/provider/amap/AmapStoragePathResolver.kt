/*
 * Declares an internal class in the amap provider package with no members.
 */
package cn.solmeza.tanxian.maplib.provider.amap

internal class AmapStoragePathResolver
