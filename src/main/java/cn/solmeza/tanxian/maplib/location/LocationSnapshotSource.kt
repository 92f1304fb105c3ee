/*
 * Three snapshot sources, NONE first; plain enum with no extra members.
 */
package cn.solmeza.tanxian.maplib.location

enum class LocationSnapshotSource { NONE, REALTIME, PREVIEW_PLACEHOLDER }
