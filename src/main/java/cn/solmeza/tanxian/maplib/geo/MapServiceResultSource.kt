/*
 * Plain enum of three result sources with no extra members.
 */
package cn.solmeza.tanxian.maplib.geo

enum class MapServiceResultSource { PROVIDER, FALLBACK, PREVIEW }
