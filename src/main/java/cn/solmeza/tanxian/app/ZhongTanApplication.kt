/*
 * Hilt fills this application's injected fields inside super.onCreate(). WorkManager then gets a
 * configuration built around the injected HiltWorkerFactory. Every SmartRefreshLayout receives a
 * default header and footer, and the remaining startup work is handed to AppStartupCoordinator.
 */
package cn.solmeza.tanxian.app

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import cn.solmeza.tanxian.app.startup.AppStartupCoordinator
import cn.solmeza.tanxian.baselib.ui.list.SwipeRefreshStyleHeader
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class ZhongTanApplication : Hilt_ZhongTanApplication(), Configuration.Provider {
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var appStartupCoordinator: AppStartupCoordinator

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        super.onCreate()
        // Every list's pull-to-refresh header; the header is a SimpleComponent, so the wrapper makes it a RefreshHeader.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> RefreshHeaderWrapper(SwipeRefreshStyleHeader(context)) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        // Called last, after super.onCreate() has injected the lateinit fields; calling it earlier
        // would touch an uninitialized property.
        appStartupCoordinator.run()
    }
}
