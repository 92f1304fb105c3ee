/*
 * Runs AppStartupCoordinator over GroupedStartupTask instances that record their names in ran
 * before running their action. Blocking tasks run in dependency order and only once across runs,
 * and deferred tasks are awaited with a latch. A failure under CONTINUE does not stop later tasks,
 * while FAIL_FAST aborts and a later run retries. A blocking task that depends on a deferred one
 * is rejected before anything runs.
 */
package cn.solmeza.tanxian.app.startup

import android.app.Application
import cn.solmeza.tanxian.baselib.log.NoOpAppLogger
import cn.solmeza.tanxian.baselib.startup.GroupedStartupTask
import cn.solmeza.tanxian.baselib.startup.StartupTask
import cn.solmeza.tanxian.baselib.startup.StartupTaskExecutionMode
import cn.solmeza.tanxian.baselib.startup.StartupTaskFailurePolicy
import cn.solmeza.tanxian.baselib.startup.StartupTaskGroup
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppStartupCoordinatorTest {
    /**
     * Synchronized because a deferred task may append to it from another thread while the test
     * reads it.
     */
    private val ran = Collections.synchronizedList(mutableListOf<String>())

    private fun task(
        name: String,
        mode: StartupTaskExecutionMode = StartupTaskExecutionMode.BLOCKING,
        policy: StartupTaskFailurePolicy = StartupTaskFailurePolicy.CONTINUE,
        dependencies: Set<String> = emptySet(),
        action: () -> Unit = {},
    ): StartupTask = GroupedStartupTask(name, StartupTaskGroup.BUSINESS, dependencies, policy, mode) {
        // The name is recorded before the action, so a task that throws still shows up in ran.
        ran += name
        action()
    }

    @Test
    fun blockingTasksRunInOrderOnceAndDeferredTasksAfterThem() {
        val deferredDone = CountDownLatch(1)
        val coordinator = AppStartupCoordinator(
            setOf(
                task("b_session"),
                task("sos_retry", StartupTaskExecutionMode.DEFERRED, dependencies = setOf("a_network")) {
                    deferredDone.countDown()
                },
                task("a_network"),
            ),
            NoOpAppLogger(),
        )

        coordinator.run()
        // The set lists b_session first, yet a_network runs first. Only the first two entries are
        // checked because the deferred task may not have finished yet.
        assertEquals(listOf("a_network", "b_session"), ran.take(2))
        // Waits up to five seconds for the deferred task, which depends on a_network and runs
        // after the blocking pass.
        assertTrue(deferredDone.await(5, TimeUnit.SECONDS))

        coordinator.run()
        // The second run adds nothing, because every task already ran exactly once.
        assertEquals(listOf("a_network", "b_session", "sos_retry"), ran.toList())
    }

    @Test
    fun continuePolicyKeepsStartupGoingAfterAFailure() {
        val coordinator = AppStartupCoordinator(
            setOf(task("a_wechat") { error("not installed") }, task("b_session")),
            NoOpAppLogger(),
        )

        coordinator.run()
        assertEquals(listOf("a_wechat", "b_session"), ran.toList())
    }

    @Test
    fun failFastFailureStopsStartupAndTheNextRunRetries() {
        var attempts = 0
        val coordinator = AppStartupCoordinator(
            setOf(
                task("a_network", policy = StartupTaskFailurePolicy.FAIL_FAST) {
                    attempts++
                    if (attempts == 1) error("offline")
                },
                task("b_session"),
            ),
            NoOpAppLogger(),
        )

        // The first attempt throws, and FAIL_FAST propagates the error out of run before b_session
        // starts.
        assertThrows(RuntimeException::class.java) { coordinator.run() }
        assertEquals(listOf("a_network"), ran.toList())

        // The failed task is not treated as done, so it runs again and succeeds on attempt two,
        // and b_session then follows.
        coordinator.run()
        assertEquals(listOf("a_network", "a_network", "b_session"), ran.toList())
    }

    @Test
    fun blockingTaskMayNotDependOnDeferredTask() {
        val coordinator = AppStartupCoordinator(
            setOf(
                task("a_upload", StartupTaskExecutionMode.DEFERRED),
                task("b_session", dependencies = setOf("a_upload")),
            ),
            NoOpAppLogger(),
        )

        // The dependency check happens before any task executes, hence ran stays empty.
        assertThrows(IllegalArgumentException::class.java) { coordinator.run() }
        assertTrue(ran.isEmpty())
    }
}
