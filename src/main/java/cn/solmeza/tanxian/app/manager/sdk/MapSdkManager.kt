/*
 * Starts the map runtime through MapRuntimeGateway, then reads the gateway's providerHealth to
 * choose an info or warning log. A failed initialize is logged as an error and rethrown, so the
 * caller still sees the failure.
 */
package cn.solmeza.tanxian.app.manager.sdk

import cn.solmeza.tanxian.app.manager.MapRuntimeGateway
import cn.solmeza.tanxian.baselib.log.AppLogger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MapSdkManager @Inject constructor(
    private val mapRuntimeGateway: MapRuntimeGateway,
    private val logger: AppLogger,
) {
    /**
     * A status ordinal above 2 throws NoWhenBranchMatchedException inside onSuccess. That
     * exception escapes to the caller without the error log, because onFailure runs only when
     * initialize() itself threw.
     */
    fun initializeRuntime() {
        runCatching {
            mapRuntimeGateway.initialize()
        }.onSuccess {
            // Health is read only after initialize() returned normally, so it reflects the state
            // just after startup.
            val health = mapRuntimeGateway.providerHealth
            // Status ordinal 0 is a healthy provider; ordinals 1 and 2 are degraded states.
            when (health.status.ordinal) {
                0 -> {
                    logger.info(TAG, "Map runtime initialized: provider=${health.providerType}.")
                }

                1, 2 -> {
                    logger.warn(
                        TAG,
                        "Map runtime initialized with degraded provider: " +
                            "provider=${health.providerType}, status=${health.status}, " +
                            "preview=${health.usingPreviewProvider}, message=${health.errorMessage.orEmpty()}",
                        null,
                    )
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }.onFailure { throwable ->
            logger.error(TAG, "Map runtime initialize failed.", throwable)
            throw throwable
        }
    }

    companion object {
        private const val TAG: String = "MapSdkManager"
    }
}
