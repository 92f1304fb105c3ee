/*
 * Dispatches taps on the road book route detail screen, with switching_field picking one of ten
 * actions. The actions are location permission, the map menu popup, routing to the selected note,
 * opening that note's media, going back, entering full-map mode, collapsing the panel, zooming in
 * and out, and fitting the route on the map. Every branch reads or changes state held by the
 * activity, such as uiState, selectedNoteId, notePopup and mapFragment. The listener keeps no
 * state of its own beyond its mode.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow
import cn.solmeza.tanxian.app.data.model.HomeSearchPoiSelection
import cn.solmeza.tanxian.app.data.model.HomeSearchPoiSource
import cn.solmeza.tanxian.app.data.model.RoadBookRouteNoteBean
import cn.solmeza.tanxian.app.data.model.RoadBookRoutePointBean
import cn.solmeza.tanxian.app.databinding.ActivityRoadBookRouteDetailBinding
import cn.solmeza.tanxian.app.databinding.PopupRoadBookDetailMapMenuBinding
import cn.solmeza.tanxian.app.ui.activity.HomeMultiRouteActivity
import cn.solmeza.tanxian.app.ui.activity.RoadBookRouteDetailActivity
import cn.solmeza.tanxian.baselib.permission.PermissionGroup
import cn.solmeza.tanxian.maplib.core.GeoPoint

class RoadBookRouteClickListener(
    val activity: RoadBookRouteDetailActivity,
    val switching_field: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (switching_field) {
            0 -> {
                // Passes the foreground location group, a tag and a RoadBookRouteDetailCallback in
                // mode 2 to the permission manager. What follows a grant is up to that callback.
                activity.permissionManager.request(
                    PermissionGroup.LOCATION_FOREGROUND,
                    "road_book_route_detail_location",
                    RoadBookRouteDetailCallback(activity, 2)
                )
            }
            1 -> {
                var notePopup = activity.notePopup
                // The popup is built once and cached on the activity, so later taps reuse the same
                // window and its listeners.
                if (notePopup == null) {
                    val inflate = PopupRoadBookDetailMapMenuBinding.inflate(activity.layoutInflater)
                    // -2 is WRAP_CONTENT for width and height. -1 as a ColorDrawable is opaque
                    // white.
                    notePopup = PopupWindow(inflate.root, -2, -2, true)
                    notePopup.isOutsideTouchable = true
                    notePopup.setBackgroundDrawable(ColorDrawable(-1))
                    // Each menu entry gets a RouteDetailClickListener that shares this popup.
                    // Modes 0 to 3 go to the fourth, first, second and third text in that order.
                    inflate.fourthText.setOnClickListener(RouteDetailClickListener(notePopup, activity, 0))
                    inflate.firstText.setOnClickListener(RouteDetailClickListener(notePopup, activity, 1))
                    inflate.secondText.setOnClickListener(RouteDetailClickListener(notePopup, activity, 2))
                    inflate.thirdText.setOnClickListener(RouteDetailClickListener(notePopup, activity, 3))
                    activity.notePopup = notePopup
                }
                notePopup.showAsDropDown((activity.binding as ActivityRoadBookRouteDetailBinding).mapMenuButton)
            }
            2 -> {
                // Takes the first note whose id equals selectedNoteId. If none matches, found
                // stays null and the tap does nothing.
                var found: Any? = null
                for (item in activity.uiState.notes) {
                    if ((item as RoadBookRouteNoteBean).id == activity.selectedNoteId) {
                        found = item
                        break
                    }
                }
                val roadBookRouteNoteBean = found as RoadBookRouteNoteBean?
                if (roadBookRouteNoteBean != null) {
                    // Name falls back from the note summary to the route name, then to a default text
                    var querySuggestion = roadBookRouteNoteBean.summary ?: ""
                    // For example, a summary of "  " with title "Day 1" gives "Day 1". When both
                    // are blank, the string resource is used.
                    if (querySuggestion.isBlank()) {
                        querySuggestion = activity.uiState.title
                        if (querySuggestion.isBlank()) {
                            querySuggestion = activity.getString(2131952961)
                        }
                    }
                    val str = roadBookRouteNoteBean.cityName ?: ""
                    val homeSearchPoiSelection = HomeSearchPoiSelection(
                        querySuggestion,
                        str,
                        "",
                        roadBookRouteNoteBean.lat,
                        roadBookRouteNoteBean.lng,
                        HomeSearchPoiSource.AMAP
                    )
                    // hasValidLocation on the selection decides the outcome. A failed check shows
                    // a toast instead of opening the multi-route screen.
                    if (!homeSearchPoiSelection.hasValidLocation) {
                        activity.showToast(activity.getString(2131952968))
                    } else {
                        activity.startActivity(HomeMultiRouteActivity.createIntent(activity, homeSearchPoiSelection))
                    }
                }
            }
            3 -> {
                var found: Any? = null
                for (item in activity.uiState.notes) {
                    if ((item as RoadBookRouteNoteBean).id == activity.selectedNoteId) {
                        found = item
                        break
                    }
                }
                val note = found as RoadBookRouteNoteBean?
                if (note != null) {
                    activity.openRouteNoteMedia(note)
                }
            }
            4 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            5 -> {
                // notePopupShown makes the switch run only once. The note popup is closed and the
                // scroll view reset to the top before the map grows.
                if (!activity.notePopupShown) {
                    activity.notePopupShown = true
                    activity.notePopup?.dismiss()
                    (activity.binding as ActivityRoadBookRouteDetailBinding).scrollView.scrollTo(0, 0)
                    val heightPixels = activity.resources.displayMetrics.heightPixels
                    val layoutParams = (activity.binding as ActivityRoadBookRouteDetailBinding).mapContainer.layoutParams
                    // The map container is set to the full screen height in pixels. The params are
                    // reassigned only when the height differs, which avoids a needless relayout.
                    if (layoutParams.height != heightPixels) {
                        layoutParams.height = heightPixels
                        (activity.binding as ActivityRoadBookRouteDetailBinding).mapContainer.layoutParams = layoutParams
                    }
                    (activity.binding as ActivityRoadBookRouteDetailBinding).detailPanel.visibility = 8
                    (activity.binding as ActivityRoadBookRouteDetailBinding).fullMapTopBar.visibility = 0
                    (activity.binding as ActivityRoadBookRouteDetailBinding).fullMapControls.visibility = 0
                    (activity.binding as ActivityRoadBookRouteDetailBinding).fullMapActions.visibility = 0
                    // The 8 and 0 above are View.GONE and View.VISIBLE, so the detail panel is
                    // hidden and the three full-map bars are shown. Gestures are then enabled, and
                    // overlays and the polyline are redrawn from the current uiState.
                    activity.mapFragment.setGesturesEnabled(true)
                    activity.renderMapOverlays(activity.uiState)
                    activity.drawRoutePolyline()
                }
            }
            6 -> {
                activity.collapseDetailPanel()
            }
            7 -> {
                activity.mapFragment.zoomIn()
            }
            8 -> {
                activity.mapFragment.zoomOut()
            }
            else -> {
                // Points that toGeoPoint maps to null are skipped. If none remain, a toast is
                // shown instead of fitting.
                val arrayList = ArrayList<GeoPoint>()
                for (item in activity.uiState.points) {
                    val geoPoint = with(RoadBookRouteDetailActivity) { (item as RoadBookRoutePointBean).toGeoPoint() }
                    if (geoPoint != null) {
                        arrayList.add(geoPoint)
                    }
                }
                if (arrayList.isEmpty()) {
                    activity.showToast(activity.getString(2131952969))
                } else {
                    // Padding is 80 dp converted to pixels and truncated. At density 2.75 it is
                    // 220 px.
                    activity.mapFragment.fitPoints((80 * activity.resources.displayMetrics.density).toInt(), arrayList)
                }
            }
        }
    }
}
