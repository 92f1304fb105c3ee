package cn.solmeza.tanxian.maplib.core

import android.content.Context
import cn.solmeza.tanxian.maplib.location.TrackStateStore
import cn.solmeza.tanxian.maplib.provider.amap.AmapMapProviderFactory
import cn.solmeza.tanxian.maplib.provider.preview.PreviewMapProviderFactory

object MapRuntime {
    /**
     * Must be assigned before first use; reading it earlier throws.
     */
    lateinit var appContext: Context

    lateinit var trackStateStore: TrackStateStore

    private val defaultProviderType: MapProviderType = MapProviderType.AMAP
    private val providerFactories = linkedMapOf<MapProviderType, MapProviderFactory>()
    private val previewFactories = linkedMapOf<MapProviderType, PreviewMapProviderFactory>()
    private val failedProviders = linkedMapOf<MapProviderType, Throwable>()

    init {
        AmapMapProviderFactory().let { factory ->
            providerFactories[factory.providerType] = factory
            failedProviders.remove(factory.providerType)
        }
    }

    fun getPreviewFactory(type: MapProviderType): PreviewMapProviderFactory {
        // Cached per type, so repeated calls return the same preview factory.
        return previewFactories.getOrPut(type) {
            PreviewMapProviderFactory(
                providerType = type,
                providerLabel = when (type) {
                    MapProviderType.AMAP -> "高德"
                    MapProviderType.BAIDU -> "百度"
                },
            )
        }
    }

    // Runs the block on the provider's factory; on failure the provider is marked as failed
    // and the block is run again on the preview factory.
    fun withProvider(
        type: MapProviderType,
        block: (MapProviderFactory) -> Any,
    ): Any {
        // Once a type has failed, later calls go straight to preview; nothing here clears the
        // mark.
        val factory = if (failedProviders.containsKey(type)) {
            getPreviewFactory(type)
        } else {
            // Only AMAP is registered in init, so BAIDU always uses preview.
            providerFactories[type] ?: getPreviewFactory(type)
        }
        return runCatching { block(factory) }
            .getOrElse { throwable ->
                failedProviders[type] = throwable
                // A throw from this preview run is not caught and reaches the caller.
                block(getPreviewFactory(type))
            }
    }
}
