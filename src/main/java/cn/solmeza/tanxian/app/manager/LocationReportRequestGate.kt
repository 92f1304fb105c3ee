/*
 * Allows one location report at a time and spaces accepted attempts at least intervalMillis apart,
 * three minutes by default. After tryAcquire succeeds, clearRequestInFlight must be called when
 * the request ends, or every later call is refused.
 */
package cn.solmeza.tanxian.app.manager

class LocationReportRequestGate(
    private val intervalMillis: Long = 3 * 60 * 1000L,
) {
    private var lastAttemptAtMillis: Long? = null
    private var requestInFlight: Boolean = false

    @Synchronized
    fun tryAcquire(nowMillis: Long): Boolean {
        if (requestInFlight) {
            return false
        }
        // With the default, an attempt at time 0 blocks calls until 180,000 ms. clearLastAttempt
        // removes this wait.
        lastAttemptAtMillis?.let { lastAttempt ->
            if (nowMillis - lastAttempt < intervalMillis) {
                return false
            }
        }
        requestInFlight = true
        lastAttemptAtMillis = nowMillis
        return true
    }

    @Synchronized
    fun clearLastAttempt() {
        lastAttemptAtMillis = null
    }

    @Synchronized
    fun clearRequestInFlight() {
        requestInFlight = false
    }

    @Synchronized
    fun reset() {
        lastAttemptAtMillis = null
        requestInFlight = false
    }
}
