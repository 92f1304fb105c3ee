/*
 * Marker interface with no members, implemented by the composite and stats monitors.
 */
package cn.solmeza.tanxian.baselib.network.monitor

interface NetworkMetricsProvider
