package unnamed

import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteBean
import kotlin.jvm.internal.Ref

/**
 * One function object backs two lambdas, selected by switching_field. Both read and write the same
 * Ref flag, so its state carries across calls and between the two variants.
 */
class LocalRouteFilter(
    val hasExplicitLocal: Ref.BooleanRef,
    val switching_field: Int
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        when (switching_field) {
            0 -> {
                // Routes with both types unset are marked local and remembered in the shared flag
                var it = obj as RoadBookLocalRouteBean
                if (it.routeType == 0 && it.sourceType == 0) {
                    hasExplicitLocal.element = true
                    // copy leaves the incoming bean unchanged; only the returned instance has
                    // localFlag set.
                    it = it.copy(localFlag = 1)
                }
                return it
            }
            else -> {
                // Drops only the first null element while the flag is still unset
                var keep = true
                if (!hasExplicitLocal.element && obj == null) {
                    hasExplicitLocal.element = true
                    keep = false
                }
                return keep
            }
        }
    }
}
