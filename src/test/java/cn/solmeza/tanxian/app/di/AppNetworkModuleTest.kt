/*
 * Builds the network module's config and Retrofit instance from real collaborators (a preferences
 * store, a session manager and device info). It then checks that both report the base URL derived
 * from AppBusinessConfig. The calls run in the order the module needs: config first, then
 * components from the context and config, then Retrofit from those components.
 */
package cn.solmeza.tanxian.app.di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.config.AppBusinessConfig
import cn.solmeza.tanxian.app.data.api.AppApiBootstrap
import cn.solmeza.tanxian.app.data.datasource.local.DeviceInfoLocalDataSource
import cn.solmeza.tanxian.app.data.datasource.local.UserSessionLocalDataSource
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.baselib.storage.preference.SharedPreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppNetworkModuleTest {

    @Test
    fun retrofitTalksToTheBusinessConfigBaseUrl() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // One store backs both session sources and the device info. Its file name only keeps this
        // test's data apart.
        val store = SharedPreferenceStore(context, "network_module_test")
        val bootstrap = AppApiBootstrap(
            context,
            SessionManager(UserSessionLocalDataSource(store, store)),
            DeviceInfoLocalDataSource(context, store),
        )
        val module = AppNetworkModule()

        val config = module.provideNetworkConfig(bootstrap)
        val retrofit = module.provideRetrofit(module.provideNetworkComponents(context, config))

        // buildApiUrl("") gives the API root with no path. "/" is appended because Retrofit
        // rejects base URLs that do not end in a slash.
        val expected = AppBusinessConfig.buildApiUrl("") + "/"
        assertEquals(expected, config.baseUrl)
        // Checks that the URL reaches Retrofit unchanged, not only the config object.
        assertEquals(expected, retrofit.baseUrl().toString())
    }
}
