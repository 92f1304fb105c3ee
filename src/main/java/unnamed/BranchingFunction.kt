/*
 * Adapts four unrelated callbacks to one Function1 type, with caseIndex choosing how the three
 * captured values and the invoke argument are cast and used. Cases 0 and 1 start an asynchronous
 * AMap reverse-geocode or route search: they store the created search object in the captured Ref,
 * register listeners, then fire the request. When setup or start fails, they send a fallback
 * result straight to the caller's callback. Case 2 handles a sort-option pick in a popup, and the
 * default case applies a loaded avatar drawable only if the fragment state still matches.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import cn.solmeza.tanxian.app.data.model.HomeAiCustomerServiceUiState
import cn.solmeza.tanxian.app.ui.activity.DiscoverContentActivity
import cn.solmeza.tanxian.app.ui.adapter.SafetyGuideFilterOptionAdapter
import cn.solmeza.tanxian.app.ui.fragment.HomeFragment
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.geo.MapServiceResult
import cn.solmeza.tanxian.maplib.geo.ReverseGeocodeResult
import cn.solmeza.tanxian.maplib.provider.amap.AmapGeoService
import cn.solmeza.tanxian.maplib.provider.amap.AmapRouteService
import cn.solmeza.tanxian.maplib.provider.amap.MapsPrivacyInitializer
import cn.solmeza.tanxian.maplib.provider.amap.AmapRouteSearchListener
import cn.solmeza.tanxian.maplib.provider.amap.ReverseGeocodeResultListener
import cn.solmeza.tanxian.maplib.provider.amap.buildTruckQuery
import cn.solmeza.tanxian.maplib.provider.amap.fallbackResult
import cn.solmeza.tanxian.maplib.route.RoutePlanRequest
import cn.solmeza.tanxian.maplib.route.RoutePlanResult
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.route.RouteSearch
import kotlin.jvm.internal.Ref

// One callback for several call sites; caseIndex selects which captured values are used.
class BranchingFunction(val first: Any?, val caseIndex: Int, val second: Any?, val third: Any?) : Function1<Any?, Unit?> {
    /**
     * The argument p1 means something different in each case: a result callback in cases 0 and 1,
     * an adapter item in case 2, and a nullable Drawable otherwise. Any caseIndex other than 0, 1
     * or 2 falls into the last branch, so the captured values must match that branch's casts or a
     * ClassCastException is thrown.
     */
    override fun invoke(p1: Any?): Unit? {
            val result: Unit?
            when (this.caseIndex) {
                0 -> {
                    // Reverse geocoding: first is the service, second a Ref that receives the
                    // search object, third the point to resolve.
                    val service = this.first as AmapGeoService
                    val searchRef = this.second as Ref.ObjectRef<GeocodeSearch?>
                    val origin = this.third as GeoPoint
                    val onResult = p1 as Function1<MapServiceResult<ReverseGeocodeResult>, Unit>
                    val search = service.geocodeSearch()
                    // A null search never reaches the network. The caller gets the fallback result
                    // for the origin right away, with the message meaning geocoding service
                    // initialization failed.
                    if (search == null) {
                        onResult.invoke(
                            MapServiceResult.fromFallback(
                                AmapGeoService.reverseGeocodeFallback(origin), 10, "地理编码服务初始化失败"
                            )
                        )
                        result = Unit
                        return result
                    } else {
                        // The search is stored in the captured Ref before the request starts, so
                        // it is reachable outside this call while the asynchronous lookup is
                        // pending.
                        searchRef.element = search
                        // The listener is registered before getFromLocationAsyn so the answer has
                        // a receiver. It also gets the service and origin, which it can use to
                        // build a fallback.
                        search.setOnGeocodeSearchListener(
                            ReverseGeocodeResultListener(onResult, service, origin)
                        )
                        // The query centres on the origin, with 200.0f as the radius argument and
                        // "autonavi" as the coordinate type.
                        val query = RegeocodeQuery(
                            LatLonPoint(origin.latitude, origin.longitude), 200.0f, "autonavi"
                        )
                        search.getFromLocationAsyn(query)
                        result = Unit
                        return result
                    }
                }

                1 -> {
                    // Route planning: second receives the RouteSearch, and third is the request
                    // whose mode picks the query type below.
                    val service = this.first as AmapRouteService
                    val searchRef = this.second as Ref.ObjectRef<RouteSearch?>
                    val request = this.third as RoutePlanRequest
                    val onResult = p1 as Function1<RoutePlanResult, Unit>
                    val appContext = service.context
                    // Maps privacy setup runs before RouteSearch is constructed. Construction is
                    // wrapped in runCatching, so a throw there becomes a fallback result instead
                    // of a crash.
                    MapsPrivacyInitializer.setUpMaps(appContext)
                    val routeSearchResult = runCatching {
                        RouteSearch(appContext)
                    }
                    val e = routeSearchResult.exceptionOrNull()
                    if (e == null) {
                        val routeSearch = routeSearchResult.getOrThrow()
                        // The RouteSearch is published to the Ref and all three listener kinds are
                        // attached before any calculate call. Whichever mode runs, its callback
                        // then has a target.
                        searchRef.element = routeSearch
                        val start = LatLonPoint(request.start.latitude, request.start.longitude)
                        val end = LatLonPoint(request.destination.latitude, request.destination.longitude)
                        routeSearch.setOnRoutePlanSearchListener(DrivePlanSearchListener(request, onResult, service))
                        routeSearch.setOnTruckRouteSearchListener(TruckRouteListener(request, onResult, service))
                        routeSearch.setRouteSearchListener(AmapRouteSearchListener(request, onResult, service))
                        val fromAndTo = RouteSearch.FromAndTo(start, end)
                        // Any exception from building or starting a query is captured here. An
                        // unknown mode throws NoWhenBranchMatchedException, which has no message,
                        // so the caller receives the default start-failure text.
                        val startResult = runCatching {
                            // The ordinal order 0 to 5 must match the declaration order of the
                            // mode enum. Reordering that enum silently changes which query is
                            // sent.
                            when (request.mode.ordinal) {
                                // walk
                                0 -> {
                                    val query = RouteSearch.WalkRouteQuery(fromAndTo, 0)
                                    query.extensions = "all"
                                    routeSearch.calculateWalkRouteAsyn(query)
                                }

                                // ride
                                1 -> {
                                    val query = RouteSearch.RideRouteQuery(fromAndTo, 0)
                                    query.extensions = "all"
                                    routeSearch.calculateRideRouteAsyn(query)
                                }

                                // drive
                                2 -> {
                                    // Each avoid polygon is converted point by point, so the
                                    // nested list shape is kept: a list of polygons, each a list
                                    // of LatLonPoint.
                                    val avoidPolygons = request.avoidPolygons.map { point ->
                                        point.map {
                                            LatLonPoint(
                                                it.latitude, it.longitude
                                            )
                                        }
                                    }
                                    // Pass-through points keep their order. A null avoidRoad is
                                    // sent as an empty string.
                                    val query = RouteSearch.DriveRouteQuery(
                                        fromAndTo,
                                        10,
                                        request.passedByPoints.map { point ->
                                            LatLonPoint(
                                                point.latitude, point.longitude
                                            )
                                        },
                                        avoidPolygons,
                                        request.avoidRoad ?: ""
                                    )
                                    query.extensions = "all"
                                    query.isUseFerry = true
                                    routeSearch.calculateDriveRouteAsyn(query)
                                }

                                // bus
                                3 -> {
                                    // A null city becomes an empty string, and includeNightBus
                                    // maps to 1 or 0. The destination city is set separately
                                    // through cityd.
                                    val query = RouteSearch.BusRouteQuery(
                                        fromAndTo,
                                        0,
                                        request.city ?: "",
                                        if (request.includeNightBus) 1 else 0
                                    )
                                    query.cityd = request.destinationCity
                                    query.extensions = "all"
                                    routeSearch.calculateBusRouteAsyn(query)
                                }

                                // truck
                                4 -> {
                                    // The truck query is built by buildTruckQuery from the same
                                    // endpoints and the full request.
                                    routeSearch.calculateTruckRouteAsyn(
                                        buildTruckQuery(fromAndTo, request)
                                    )
                                }

                                // drive plan
                                5 -> {
                                    // This drive-plan query uses fixed arguments and does not read
                                    // the request's avoid or pass-through fields.
                                    val query = RouteSearch.DrivePlanQuery(fromAndTo, 0, 60, 3)
                                    query.mode = 1
                                    query.carType = 0
                                    routeSearch.calculateDrivePlanAsyn(query)
                                }

                                else -> throw NoWhenBranchMatchedException()
                            }
                            true
                        }
                        // A start that returns normally yields true, so result is Unit and the
                        // answer comes later through a listener. A thrown start is reported once
                        // through fallbackResult, using the exception message or the default
                        // start-failure text.
                        if (startResult.exceptionOrNull() == null) {
                            result = if (startResult.getOrThrow()) {
                                Unit
                            } else {
                                onResult.invoke(
                                    fallbackResult(
                                        request, null, "路线规划启动失败"
                                    )
                                )
                            }
                        } else {
                            onResult.invoke(
                                fallbackResult(
                                    request, null, startResult.exceptionOrNull()!!.message ?: "路线规划启动失败"
                                )
                            )
                            result = Unit
                        }
                    } else {
                        // Reached only when RouteSearch construction threw. No listener was
                        // attached, so this fallback is the caller's only answer.
                        onResult.invoke(
                            fallbackResult(
                                request, null, e.message ?: "路线服务初始化失败"
                            )
                        )
                        result = Unit
                    }
                }

                2 -> {
                    // Sort selection: item.value is used as an index into the captured sortTypes
                    // list.
                    val sortTypes = this.first as List<*>
                    val onSelect = this.second as Function1<Any?, Unit?>
                    val activity = this.third as DiscoverContentActivity
                    val item = p1 as SafetyGuideFilterOptionAdapter.Item
                    val index = item.value
                    // An out-of-range index, for example -1 or a value equal to size, skips
                    // onSelect. The popup is still dismissed.
                    if (index >= 0 && index < sortTypes.size) {
                        onSelect.invoke(sortTypes[index])
                    }
                    // popupWindow may be null, and the safe call then does nothing.
                    activity.popupWindow?.dismiss()
                    result = Unit
                }

                else -> {
                    // Avatar load result: a drawable, or null, arrives after the fragment may have
                    // changed.
                    val fragment = this.first as HomeFragment
                    val state = this.second as HomeAiCustomerServiceUiState
                    val imageView = this.third as ImageView
                    // The drawable is applied only while the fragment view exists,
                    // lastSelfLatLngText equals the captured avatarUrl, and the current
                    // aiCustomerService state equals the captured one. A load that finishes after
                    // any of these changed is dropped.
                    if (fragment.view != null &&
                        fragment.lastSelfLatLngText == state.avatarUrl &&
                        fragment.uiState.aiCustomerService == state
                    ) {
                        imageView.setImageDrawable(p1 as Drawable?)
                        // A null drawable hides the view with GONE (8), and a non-null one shows
                        // it with VISIBLE (0).
                        imageView.setVisibility(if ((p1 as Drawable?) == null) 8 else 0)
                    }
                    result = Unit
                }
            }

        // Every branch ends with Unit. Failures are reported through onResult instead of the
        // return value.
        return result
    }
}
