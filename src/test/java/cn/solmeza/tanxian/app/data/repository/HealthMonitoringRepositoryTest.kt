/*
 * Checks that HealthMonitoringRepository.uploadAutoSos posts to api/v3/sos_call and returns the
 * warning number from the reply.
 */
package cn.solmeza.tanxian.app.data.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.data.DataTestNetwork
import cn.solmeza.tanxian.app.data.datasource.remote.HealthMonitoringRemoteDataSource
import cn.solmeza.tanxian.baselib.network.NetworkResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The automatic SOS that an abnormal heart rate sends (HealthMonitoringAlertManager.submitAutoSos). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthMonitoringRepositoryTest {
    private val net = DataTestNetwork(ApplicationProvider.getApplicationContext())
    /**
     * Repository and remote data source both run over DataTestNetwork's real service, so the
     * posted fields are the ones the app sends.
     */
    private val repository = HealthMonitoringRepository(HealthMonitoringRemoteDataSource(net.api, net.executor))

    @After
    fun stop() = net.close()

    @Test
    fun theAutomaticSosCarriesTheFixAndTheHealthSnapshot() = runBlocking {
        net.reply("api/v3/sos_call", """{"code":200,"message":"ok","data":{"warning_number":"110"}}""")

        val result = repository.uploadAutoSos("""{"heart":150}""", latitude = 30.65, longitude = 104.06)

        // The reply's data.warning_number comes back as warningNumber.
        assertEquals("110", (result as NetworkResult.Success).data!!.warningNumber)
        val sent = net.seen("api/v3/sos_call").single()
        // Latitude and longitude are posted as their decimal text under lat and lng, and the
        // health JSON passes through unchanged as health.
        assertEquals("30.65", sent.field("lat"))
        assertEquals("104.06", sent.field("lng"))
        assertEquals("""{"heart":150}""", sent.field("health"))
    }
}
