/*
 * Pins LocationReportRequestGate, which takes the time as an argument so no clock is needed.
 * tryAcquire succeeds only when no request is in flight and at least intervalMillis have passed
 * since the last accepted attempt. clearRequestInFlight lifts the first condition and
 * clearLastAttempt the second.
 */
package cn.solmeza.tanxian.app.manager

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LocationReportRequestGateTest {

    @Test
    fun oneRequestInFlightAndOneStartPerInterval() {
        val gate = LocationReportRequestGate(intervalMillis = 1_000L)
        assertTrue(gate.tryAcquire(nowMillis = 0L))
        // Refused even 5 s later while the first request is still in flight. The refusal does not
        // reset the interval, since the call at 1 000 below succeeds.
        assertFalse("a second request waits for the first", gate.tryAcquire(nowMillis = 5_000L))

        gate.clearRequestInFlight()
        // 999 ms after the attempt at 0 is inside the 1 000 ms interval. Exactly 1 000 passes, so
        // the bound is inclusive.
        assertFalse("still inside the interval", gate.tryAcquire(nowMillis = 999L))
        assertTrue(gate.tryAcquire(nowMillis = 1_000L))
    }

    @Test
    fun clearingLastAttemptAllowsAnImmediateRetry() {
        val gate = LocationReportRequestGate(intervalMillis = 1_000L)
        assertTrue(gate.tryAcquire(nowMillis = 0L))
        gate.clearRequestInFlight()
        // Forgets the attempt at 0, so a call 1 ms later succeeds.
        gate.clearLastAttempt()
        assertTrue(gate.tryAcquire(nowMillis = 1L))
    }
}
