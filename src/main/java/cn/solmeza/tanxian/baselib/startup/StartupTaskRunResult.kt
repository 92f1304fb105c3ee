package cn.solmeza.tanxian.baselib.startup

/**
 * 描述单个启动任务执行结果。
 */
data class StartupTaskRunResult(
    val name: String,
    val success: Boolean,
    val continuedAfterFailure: Boolean = false,
    val throwable: Throwable? = null,
)
