/*
 * Handles the buttons of the multi-route planning screen: the action fixed at construction picks
 * whether a click selects walking, driving or riding mode, closes the screen, swaps start and end
 * points, or opens a bottom popup of external map choices. The popup branch proceeds only when the
 * activity's request and result both exist and the request is still current; otherwise it shows a
 * message and starts planning unless planning is already under way. Each popup option gets a
 * RouteMapOptionClickListener that shares the popup and the captured request.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.data.model.HomeSearchPoiSelection;
import cn.solmeza.tanxian.app.data.model.HomeSearchPoiSource;
import cn.solmeza.tanxian.app.databinding.ActivityHomeMultiRouteBinding;
import cn.solmeza.tanxian.app.ui.activity.HomeMultiRouteActivity;
import cn.solmeza.tanxian.maplib.core.GeoPoint;
import cn.solmeza.tanxian.maplib.route.RouteMode;
import cn.solmeza.tanxian.maplib.route.RoutePlanRequest;
import cn.solmeza.tanxian.maplib.route.RoutePlanResult;

public final class HomeMultiRouteClickListener implements View.OnClickListener {
    public final int action;
    public final HomeMultiRouteActivity activity;

    /**
     * Action 0 selects walking, 1 opens the map popup, 2 finishes, 3 swaps endpoints, 4 selects
     * driving and any other value selects riding.
     */
    public HomeMultiRouteClickListener(HomeMultiRouteActivity homeMultiRouteActivity, int i) {
        this.action = i;
        this.activity = homeMultiRouteActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        HomeMultiRouteActivity homeMultiRouteActivity = this.activity;
        switch (i) {
            case 0:
                homeMultiRouteActivity.selectRouteMode(RouteMode.WALK);
                return;
            case 1:
                RoutePlanRequest routePlanRequest = homeMultiRouteActivity.routeRequest;
                RoutePlanResult routePlanResult = homeMultiRouteActivity.routeResult;
                // A result counts only if it belongs to the request the activity still treats as
                // current, so a result from an earlier request never opens the popup.
                if (routePlanRequest != null && routePlanResult != null && homeMultiRouteActivity.isCurrentRequest(routePlanRequest)) {
                    // When external maps cannot be opened, the result's own error message is
                    // shown, or a fixed string resource when that message is null.
                    if (!homeMultiRouteActivity.canOpenExternalMap()) {
                        String validationError = routePlanResult.getErrorMessage();
                        if (validationError == null) {
                            validationError = homeMultiRouteActivity.getString(2131952022);
                        }
                        homeMultiRouteActivity.showToast(validationError);
                        return;
                    }
                    // Any popup still held is dismissed before a new one replaces it in
                    // mapPopupWindow.
                    PopupWindow popupWindow = homeMultiRouteActivity.mapPopupWindow;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    View viewInflate = homeMultiRouteActivity.getLayoutInflater().inflate(2131558768, (ViewGroup) null, false);
                    // i2 is updated before each lookup so that, if a child is missing, it holds
                    // the ID of the first child not found, and the failure message names that ID
                    // by resource name.
                    int i2 = 2131362790;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131362790);
                    if (linearLayout != null) {
                        i2 = 2131362791;
                        // This second layout is only checked for presence; it gets no listener.
                        if (((LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131362791)) != null) {
                            i2 = 2131363941;
                            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131363941);
                            if (textView != null) {
                                i2 = 2131363942;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131363942);
                                if (textView2 != null) {
                                    i2 = 2131363943;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131363943);
                                    if (textView3 != null) {
                                        i2 = 2131363944;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131363944);
                                        if (textView4 != null) {
                                            // Width -1 and height -2 are MATCH_PARENT and
                                            // WRAP_CONTENT; the final true makes the popup
                                            // focusable.
                                            PopupWindow popupWindow2 = new PopupWindow((LinearLayout) viewInflate, -1, -2, true);
                                            popupWindow2.setOutsideTouchable(true);
                                            // The background color is 0, fully transparent, so
                                            // only the inflated layout's own drawing shows.
                                            popupWindow2.setBackgroundDrawable(new ColorDrawable(0));
                                            popupWindow2.setOnDismissListener(new PopupDismissListener(homeMultiRouteActivity, 1));
                                            // Option indices do not follow view order: the first
                                            // text view maps to 0, the third to 1, the fourth to 2
                                            // and the second to 3.
                                            textView.setOnClickListener(new RouteMapOptionClickListener(popupWindow2, homeMultiRouteActivity, routePlanRequest, 0));
                                            textView3.setOnClickListener(new RouteMapOptionClickListener(popupWindow2, homeMultiRouteActivity, routePlanRequest, 1));
                                            textView4.setOnClickListener(new RouteMapOptionClickListener(popupWindow2, homeMultiRouteActivity, routePlanRequest, 2));
                                            textView2.setOnClickListener(new RouteMapOptionClickListener(popupWindow2, homeMultiRouteActivity, routePlanRequest, 3));
                                            // Tapping this layout closes the popup without
                                            // choosing an option.
                                            linearLayout.setOnClickListener(v -> popupWindow2.dismiss());
                                            // Stored so a later click on this button dismisses it
                                            // before building another.
                                            homeMultiRouteActivity.mapPopupWindow = popupWindow2;
                                            // Dim the activity while the popup is shown.
                                            WindowManager.LayoutParams attributes = homeMultiRouteActivity.getWindow().getAttributes();
                                            attributes.alpha = 0.7f;
                                            homeMultiRouteActivity.getWindow().setAttributes(attributes);
                                            // Gravity 80 is Gravity.BOTTOM, so the popup sits at
                                            // the bottom edge of the screen root with no offset.
                                            popupWindow2.showAtLocation(((ActivityHomeMultiRouteBinding) homeMultiRouteActivity.getBinding()).rootView, 80, 0, 0);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    ExceptionThrower3.fail("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
                    return;
                }
                // Reached when there is no request, no result, or a request that is no longer
                // current; a fixed message is shown first.
                homeMultiRouteActivity.showToast(homeMultiRouteActivity.getString(2131952023));
                // A new plan is started only when none is running, so repeated taps during
                // planning do not start extra plans.
                if (!homeMultiRouteActivity.routePlanning) {
                    homeMultiRouteActivity.planPendingRoute();
                    return;
                }
                return;
            case 2:
                homeMultiRouteActivity.finish();
                return;
            case 3:
                HomeMultiRouteActivity homeMultiRouteActivity2 = this.activity;
                HomeSearchPoiSelection startSelection = homeMultiRouteActivity2.startPoi;
                // Without a chosen start, the current location stands in, labelled with a string
                // resource and with empty strings for the other two text fields; with no location
                // either, a message is shown and nothing changes.
                if (startSelection == null) {
                    // Fall back to the current location as the start point.
                    GeoPoint currentLocation = homeMultiRouteActivity2.getCurrentLocation();
                    HomeSearchPoiSelection homeSearchPoiSelection = null;
                    if (currentLocation != null) {
                        String string = homeMultiRouteActivity2.getString(2131952026);
                        homeSearchPoiSelection = new HomeSearchPoiSelection(string, "", "", currentLocation.latitude, currentLocation.longitude, HomeSearchPoiSource.AMAP);
                    }
                    if (homeSearchPoiSelection == null) {
                        homeMultiRouteActivity2.showToast(homeMultiRouteActivity2.getString(2131952012));
                        return;
                    }
                    startSelection = homeSearchPoiSelection;
                }
                HomeSearchPoiSelection homeSearchPoiSelection2 = homeMultiRouteActivity2.endPoi;
                // With no end point the click does nothing, and a start built from the current
                // location is dropped rather than stored.
                if (homeSearchPoiSelection2 != null) {
                    // Swap start and end, then plan again.
                    homeMultiRouteActivity2.startPoi = homeSearchPoiSelection2;
                    homeMultiRouteActivity2.endPoi = startSelection;
                    // Node views are refreshed to show the swapped points, and the old result,
                    // planned for the other direction, is cleared before a new plan is requested.
                    homeMultiRouteActivity2.refreshNodeViews();
                    homeMultiRouteActivity2.clearRouteResult();
                    homeMultiRouteActivity2.planPendingRoute();
                    return;
                }
                return;
            case 4:
                homeMultiRouteActivity.selectRouteMode(RouteMode.DRIVE);
                return;
            default:
                homeMultiRouteActivity.selectRouteMode(RouteMode.RIDE);
                return;
        }
    }
}
