/*
 * Three health states in a plain enum with no extra members.
 */
package cn.solmeza.tanxian.maplib.core

enum class MapProviderHealthStatus { ACTIVE, DEGRADED, UNREGISTERED }
