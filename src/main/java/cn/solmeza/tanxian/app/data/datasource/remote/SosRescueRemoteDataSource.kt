/*
 * Wraps four SOS-related service calls, handing each one to networkExecutor.execute so that every
 * method returns a NetworkResult around a nullable bean, or around Any? for cancelCall. Three
 * methods pass the service response straight through. submitCall instead reads the raw response
 * body, cuts a JSON object out of it, and decodes that object with the injected Gson and the
 * shared envelopeType. The methods keep no state between calls, and the code enforces no call
 * order.
 */
package cn.solmeza.tanxian.app.data.datasource.remote

import cn.solmeza.tanxian.app.data.api.AppApiService
import cn.solmeza.tanxian.app.data.model.SosInfoBean
import cn.solmeza.tanxian.app.data.model.SosSituationBean
import cn.solmeza.tanxian.app.data.model.SosUpdateBean
import cn.solmeza.tanxian.baselib.network.ApiEnvelope
import cn.solmeza.tanxian.baselib.network.NetworkCallExecutor
import cn.solmeza.tanxian.baselib.network.NetworkResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SosRescueRemoteDataSource @Inject constructor(
    private val apiService: AppApiService,
    private val networkExecutor: NetworkCallExecutor,
    private val gson: Gson,
) {
    suspend fun fetchInitial(): NetworkResult<SosSituationBean?> {
        return networkExecutor.execute { apiService.fetchSosInitial() }
    }

    suspend fun submitCall(
        latitude: String,
        longitude: String,
        address: String,
        audioUrl: String,
        audioFormat: String,
    ): NetworkResult<SosInfoBean?> {
        return networkExecutor.execute {
            // use closes the response body even when reading, the require below or Gson throws.
            // Arguments are positional, in the service's order: lng first.
            apiService.submitSosCallRaw(
                longitude,
                latitude,
                address,
                audioUrl,
                audioFormat,
            ).use { responseBody ->
                val raw = responseBody.string()
                // Parse only the part of the body from the first '{' to the last '}'.
                val start = raw.indexOf('{')
                val end = raw.lastIndexOf('}')
                // The check fails when the body has no '{', or when the last '}' comes before the
                // first '{'. For example, with raw = x{"a":1}y, start is 1 and end is 7, and
                // substring(1, 8) yields {"a":1}.
                require(start >= 0 && end > start) {
                    "SOS call response does not contain a JSON envelope."
                }
                gson.fromJson<ApiEnvelope<SosInfoBean>>(raw.substring(start, end + 1), envelopeType)
            }
        }
    }

    suspend fun updateState(
        latitude: String,
        longitude: String,
        status: String,
    ): NetworkResult<SosUpdateBean?> {
        // The third service argument is always the literal "0", so only the coordinates and status
        // vary between calls.
        return networkExecutor.execute {
            // Arguments are positional, in the service's order: lng first.
            apiService.updateSosState(
                longitude,
                latitude,
                "0",
                status,
            )
        }
    }

    suspend fun cancelCall(
        userId: String,
        sosId: String,
    ): NetworkResult<Any?> {
        return networkExecutor.execute {
            // Results are typed Any?, so callers get no typed payload back from a cancel.
            apiService.cancelSosCall(userId, sosId)
        }
    }

    private companion object {
        /**
         * The anonymous TypeToken subclass keeps the full generic type ApiEnvelope<SosInfoBean>,
         * which a plain class literal would lose to erasure. It is built once and reused by every
         * submitCall.
         */
        val envelopeType: Type = object : TypeToken<ApiEnvelope<SosInfoBean>>() {}.type
    }
}
