/*
 * Discards every metric it receives, so calling record has no effect.
 */
package cn.solmeza.tanxian.baselib.network.monitor

class NoOpNetworkMonitor : NetworkMonitor {
    override fun record(metric: NetworkMetric) = Unit
}
