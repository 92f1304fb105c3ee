/*
 * A StartupTask whose every member throws NullPointerException when read or called, so handing it
 * to StartupTaskRunner fails when the runner first reads its name.
 */
package cn.solmeza.tanxian.baselib.startup

class SimpleStartupTask : StartupTask {
    override val name: String
        get() = throw NullPointerException()

    override fun execute() {
        throw NullPointerException()
    }

    override val dependencies: Set<String>
        get() = throw NullPointerException()
    override val executionMode: StartupTaskExecutionMode
        get() = throw NullPointerException()
    override val failurePolicy: StartupTaskFailurePolicy
        get() = throw NullPointerException()
}
