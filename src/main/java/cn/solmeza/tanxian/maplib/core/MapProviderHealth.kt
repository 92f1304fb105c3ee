/*
 * Holds a map provider's health status, whether the preview provider is in use, and an optional
 * error message.
 */
package cn.solmeza.tanxian.maplib.core

data class MapProviderHealth(
    val providerType: MapProviderType,
    val status: MapProviderHealthStatus,
    val usingPreviewProvider: Boolean,
    val errorMessage: String? = null,
)
