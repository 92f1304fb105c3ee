/*
 * Passes each metric to every wrapped monitor in constructor order, so a monitor that throws stops
 * the ones after it.
 */
package cn.solmeza.tanxian.baselib.network.monitor

class CompositeNetworkMonitor(private vararg val monitors: NetworkMonitor) :
    NetworkMonitor,
    NetworkMetricsProvider {
    override fun record(metric: NetworkMetric) {
        monitors.forEach { monitor ->
            monitor.record(metric)
        }
    }
}
