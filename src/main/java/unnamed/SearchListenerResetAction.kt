/*
 * Detaches the listener from an AMap search object, or dismisses a bottom-sheet dialog, held in a
 * shared Ref. The element is read when the action is invoked, so it acts on whatever was last
 * stored there, and a null element makes the call do nothing. Actions 0 to 7 pick the search type,
 * and 8 onward each dismiss a CommonBottomSheetDialog.
 */
package unnamed

import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog
import com.amap.api.services.busline.BusStationSearch
import com.amap.api.services.district.DistrictSearch
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.help.Inputtips
import com.amap.api.services.poisearch.PoiSearch
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.weather.WeatherSearch
import kotlin.jvm.internal.Ref

class SearchListenerResetAction(
    val holder: Ref.ObjectRef<Any?>,
    val action: Int,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            // A non-null element whose type differs from the one the action expects throws
            // ClassCastException.
            0 -> (holder.element as PoiSearch?)?.setOnPoiSearchListener(null)
            1 -> (holder.element as BusStationSearch?)?.setOnBusStationSearchListener(null)
            2 -> (holder.element as DistrictSearch?)?.setOnDistrictSearchListener(null)
            3 -> (holder.element as GeocodeSearch?)?.setOnGeocodeSearchListener(null)
            4 -> (holder.element as WeatherSearch?)?.setOnWeatherSearchListener(null)
            5 -> (holder.element as Inputtips?)?.setInputtipsListener(null)
            6 -> (holder.element as GeocodeSearch?)?.setOnGeocodeSearchListener(null)
            // Route search holds three listeners, for normal, truck and route-plan searches, and
            // all three are cleared together.
            7 -> {
                (holder.element as RouteSearch?)?.setRouteSearchListener(null)
                (holder.element as RouteSearch?)?.setOnTruckRouteSearchListener(null)
                (holder.element as RouteSearch?)?.setOnRoutePlanSearchListener(null)
            }
            8 -> (holder.element as CommonBottomSheetDialog?)?.dismiss()
            9 -> (holder.element as CommonBottomSheetDialog?)?.dismiss()
            10 -> (holder.element as CommonBottomSheetDialog?)?.dismiss()
            else -> (holder.element as CommonBottomSheetDialog?)?.dismiss()
        }
    }
}
