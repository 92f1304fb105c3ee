package cn.solmeza.tanxian.baselib.startup

/**
 * 组化启动任务基础构造器。
 */
fun createBusinessTask(
    name: String,
    dependencies: Set<String>,
    executionMode: StartupTaskExecutionMode,
    action: () -> Unit,
): GroupedStartupTask = GroupedStartupTask(
    name = name,
    group = StartupTaskGroup.BUSINESS,
    dependencies = dependencies,
    failurePolicy = StartupTaskFailurePolicy.CONTINUE,
    executionMode = executionMode,
    action = action,
)

/**
 * 声明一个无依赖的业务延后任务。
 */
fun createDeferredTask(
    name: String,
    executionMode: StartupTaskExecutionMode = StartupTaskExecutionMode.BLOCKING,
    action: () -> Unit,
): GroupedStartupTask = createBusinessTask(
    name = name,
    dependencies = emptySet(),
    executionMode = executionMode,
    action = action,
)
