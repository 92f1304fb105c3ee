package cn.solmeza.tanxian.app.startup

import cn.solmeza.tanxian.baselib.startup.StartupTaskObserver

/**
 * Gives the startup task runner the coordinator it reports to (its logger).
 */
class TaskRunnerCoordinatorHolder(
    val coordinator: AppStartupCoordinator,
) : StartupTaskObserver
