/*
 * Map tool modes; NONE is the only one declared.
 */
package cn.solmeza.tanxian.maplib.tool

enum class MapToolMode { NONE }
