package cn.solmeza.tanxian.app

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import cn.solmeza.tanxian.app.startup.AppStartupCoordinator
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class ZhongTanApplication : Hilt_ZhongTanApplication(), Configuration.Provider {
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var appStartupCoordinator: AppStartupCoordinator

    /**
     * Built on each read so that WorkManager creates workers through Hilt's factory.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate(), where Hilt injects the fields; calling it earlier would hit
        // an uninitialized lateinit.
        appStartupCoordinator.run()
    }
}
