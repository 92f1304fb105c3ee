/*
 * Casts the argument to a string callback whichever kind is given, runs the maps privacy setup
 * with the service's context, then throws.
 */
package unnamed

import cn.solmeza.tanxian.maplib.provider.amap.AmapGeoService
import cn.solmeza.tanxian.maplib.provider.amap.MapsPrivacyInitializer
import kotlin.jvm.internal.Ref

class GeoServicePrivacyAction(
    val service: AmapGeoService,
    ref: Ref.ObjectRef<*>,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Both branches cast the same way, so a non-function argument fails with
            // ClassCastException before setup runs.
            0 -> p1 as Function1<String?, Unit>
            else -> p1 as Function1<String?, Unit>
        }
        MapsPrivacyInitializer.setUpMaps(service.context)
        // Neither kind returns normally once the maps setup has run.
        throw NullPointerException()
    }
}
