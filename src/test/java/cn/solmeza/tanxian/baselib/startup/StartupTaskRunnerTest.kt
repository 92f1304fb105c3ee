/*
 * Checks StartupTaskRunner's ordering and failure rules on blocking business tasks: dependencies
 * decide the run order, a CONTINUE task's failure still lets its dependents run, and a FAIL_FAST
 * failure or an unmet dependency throws.
 */
package cn.solmeza.tanxian.baselib.startup

import cn.solmeza.tanxian.baselib.log.NoOpAppLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class StartupTaskRunnerTest {
    private val runner = StartupTaskRunner(NoOpStartupTaskObserver(), NoOpAppLogger())
    private val ran = mutableListOf<String>()

    /**
     * Each task records its name when run and, if fail is set, throws right after recording.
     */
    private fun task(name: String, dependsOn: Set<String> = emptySet(), policy: StartupTaskFailurePolicy = StartupTaskFailurePolicy.FAIL_FAST, fail: Boolean = false) =
        GroupedStartupTask(name, StartupTaskGroup.BUSINESS, dependsOn, policy, StartupTaskExecutionMode.BLOCKING) {
            ran += name
            if (fail) error("$name broke")
        }

    @Test
    fun runsInDependencyOrderAndAFailedContinueTaskStillUnblocksItsDependents() {
        // Given in the order push, network, logger, with privacy already done: logger needs
        // nothing, network needs only privacy, and push waits on network.
        val results = runner.runTasks(
            listOf(
                task("push", dependsOn = setOf("network")),
                task("network", dependsOn = setOf("privacy"), policy = StartupTaskFailurePolicy.CONTINUE, fail = true),
                task("logger"),
            ),
            completedDependencies = setOf("privacy"),
        )!!

        assertEquals(listOf("logger", "network", "push"), ran)
        assertEquals(listOf(true, false, true), results.map { it.success })
        assertEquals(true, results[1].continuedAfterFailure)
    }

    @Test
    fun failFastFailureOrMissingDependencyStopsStartup() {
        assertThrows(IllegalStateException::class.java) {
            // db fails under FAIL_FAST, so the runner throws and sync never runs.
            runner.runTasks(listOf(task("db", fail = true), task("sync", dependsOn = setOf("db"))), emptySet())
        }
        assertEquals(listOf("db"), ran)
        assertThrows(IllegalStateException::class.java) {
            // license is neither in the task list nor among the completed dependencies.
            runner.runTasks(listOf(task("map", dependsOn = setOf("license"))), emptySet())
        }
    }
}
