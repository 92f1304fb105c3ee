package cn.solmeza.tanxian.maplib.core

import android.content.Context
import cn.solmeza.tanxian.maplib.location.TrackStateStore
import cn.solmeza.tanxian.maplib.provider.amap.AmapMapProviderFactory
import cn.solmeza.tanxian.maplib.provider.preview.PreviewMapProviderFactory

object MapRuntime {
    /**
     * Set by the app's initialize; null before it.
     */
    var applicationContext: Context? = null

    var trackStateStore: TrackStateStore? = null

    val defaultProviderType: MapProviderType = MapProviderType.AMAP

    /** The provider the app works with; always the default one. */
    val activeProvider: MapProviderType
        get() = defaultProviderType
    val factories = linkedMapOf<MapProviderType, MapProviderFactory>()
    private val previewFactories = linkedMapOf<MapProviderType, PreviewMapProviderFactory>()
    /** Providers whose initialize or use failed; withProvider sends them to the preview. */
    val initFailures = linkedMapOf<MapProviderType, Throwable>()

    init {
        AmapMapProviderFactory().let { factory ->
            factories[factory.providerType] = factory
            initFailures.remove(factory.providerType)
        }
    }

    fun getPreviewFactory(type: MapProviderType): PreviewMapProviderFactory {
        // Cached per type, so repeated calls return the same preview factory.
        return previewFactories.getOrPut(type) {
            PreviewMapProviderFactory(
                providerType = type,
                providerKey = when (type) {
                    MapProviderType.AMAP -> "高德"
                    MapProviderType.BAIDU -> "百度"
                },
            )
        }
    }

    // Runs the block on the provider's factory; on failure the provider is marked as failed
    // and the block is run again on the preview factory.
    fun <T> withProvider(
        type: MapProviderType,
        block: (MapProviderFactory) -> T,
    ): T {
        // Once a type has failed, later calls go straight to preview; nothing here clears the
        // mark.
        val factory = if (initFailures.containsKey(type)) {
            getPreviewFactory(type)
        } else {
            // Only AMAP is registered in init, so BAIDU always uses preview.
            factories[type] ?: getPreviewFactory(type)
        }
        return runCatching { block(factory) }
            .getOrElse { throwable ->
                initFailures[type] = throwable
                // A throw from this preview run is not caught and reaches the caller.
                block(getPreviewFactory(type))
            }
    }
}
