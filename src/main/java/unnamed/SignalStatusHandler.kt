/*
 * Puts two unrelated one-argument functions behind one type, and the constructor chosen fixes
 * actionId and how target and extra are cast. Mode 0 forwards each SignalStrength to the observer
 * together with the stored value and callback. Mode 1 maps a route, copying in a new upload state
 * for selected routes still in state 0.
 */
package unnamed

import android.telephony.SignalStrength
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteBean
import cn.solmeza.tanxian.baselib.signal.DefaultSignalStatusObserver
import cn.solmeza.tanxian.baselib.signal.SignalSnapshot
import kotlin.jvm.internal.Ref

class SignalStatusHandler private constructor(
    val actionId: Int,
    val target: Any,
    val value: Int,
    val extra: Any
) : (Any?) -> Any? {

    constructor(
        observer: DefaultSignalStatusObserver,
        value: Int,
        callback: (SignalSnapshot) -> Unit
    ) : this(0, observer, value, callback)

    constructor(
        selected: Set<*>,
        hasChanged: Ref.BooleanRef,
        value: Int
    ) : this(1, selected, value, hasChanged)

    override operator fun invoke(p: Any?): Any? {
        when (actionId) {
            0 -> {
                (target as DefaultSignalStatusObserver).dispatchSignalStrength(
                    value,
                    p as SignalStrength,
                    extra as (SignalSnapshot) -> Unit
                )
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val selected = target as Set<String>
                val hasChanged = extra as Ref.BooleanRef
                val route = p as RoadBookLocalRouteBean
                // A matched route is copied with localUploadState set to value, and hasChanged is
                // set true. Other routes are returned unchanged. hasChanged is never reset here,
                // so it stays true once any route matches.
                return if (
                    route.localUploadState == 0 && route.mainId in selected
                ) {
                    hasChanged.element = true
                    route.copy(localUploadState = value)
                } else {
                    route
                }
            }
        }
    }
}
