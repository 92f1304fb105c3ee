/*
 * Checks that MapRuntime.withProvider runs a job on the factory for a type and, when that job
 * throws, records the error in initFailures and reruns the job on the preview factory of the same
 * type.
 */
package cn.solmeza.tanxian.maplib.core

import cn.solmeza.tanxian.maplib.provider.preview.PreviewMapProviderFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class MapRuntimeTest {

    @Test
    fun aFailingProviderIsMarkedAndItsJobRunsOnThePreview() {
        val failure = IllegalStateException("engine missing")
        // The job throws on any factory that is not a preview, so only the preview run can return.
        val used = MapRuntime.withProvider(MapProviderType.AMAP) { factory ->
            if (factory !is PreviewMapProviderFactory) throw failure
            factory
        }
        assertSame(MapRuntime.getPreviewFactory(MapProviderType.AMAP), used)
        assertSame(failure, MapRuntime.initFailures[MapProviderType.AMAP])
        // Later calls go straight to the preview.
        val next = MapRuntime.withProvider(MapProviderType.AMAP) { it }
        assertTrue(next is PreviewMapProviderFactory)
        // BAIDU has no real factory at all.
        assertEquals(MapProviderType.BAIDU, MapRuntime.withProvider(MapProviderType.BAIDU) { it.providerType })
    }
}
