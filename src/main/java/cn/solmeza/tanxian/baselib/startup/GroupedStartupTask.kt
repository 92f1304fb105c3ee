/*
 * Adapts a plain lambda into a StartupTask whose name, dependencies, failure policy and execution
 * mode come straight from the constructor, and execute runs that lambda.
 */
package cn.solmeza.tanxian.baselib.startup

/**
 * 简单的组化启动任务实现。
 */
class GroupedStartupTask(
    override val name: String,
    group: StartupTaskGroup,
    override val dependencies: Set<String>,
    override val failurePolicy: StartupTaskFailurePolicy,
    override val executionMode: StartupTaskExecutionMode,
    private val action: () -> Unit,
) : StartupTask {
    override fun execute() = action()
}
