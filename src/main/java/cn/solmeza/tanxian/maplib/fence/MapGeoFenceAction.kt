/*
 * Three fence transitions in a plain enum with no extra members.
 */
package cn.solmeza.tanxian.maplib.fence

enum class MapGeoFenceAction { ENTER, EXIT, STAYED }
